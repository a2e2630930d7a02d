package obvatia.scan;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

public abstract class AbstractIT {

	protected static final String URL = "http://localhost:8080/routereturns/";

	protected WebClient client;

	@BeforeAll
	public static void waitForServer() throws Exception {
		try (WebClient probe = new WebClient()) {
			for (int i = 0; i < 180; i++) {
				try {
					probe.getPage(URL + "login.xhtml");
					return;
				} catch (Exception ex) {
					Thread.sleep(1000);
				}
			}
		}
	}

	@BeforeEach
	public void openClient() {
		client = new WebClient();
		client.getOptions().setJavaScriptEnabled(false);
	}

	@AfterEach
	public void closeClient() {
		client.close();
	}

	protected HtmlPage submitCredentials(String user, String password) throws Exception {
		HtmlForm form = client.<HtmlPage>getPage(URL + "login.xhtml").getFormByName("login");
		form.getInputByName("login:username").setValue(user);
		form.getInputByName("login:password").setValue(password);
		return form.getInputByName("login:submit").click();
	}

	protected HtmlPage login(String workstationID, String newWorkstationName) throws Exception {
		HtmlForm form = submitCredentials("alice", "alice123").getFormByName("login");
		form.getSelectByName("login:workstation").setSelectedAttribute(workstationID, true);
		form.getInputByName("login:newWorkstationName").setValue(newWorkstationName);
		return form.getInputByName("login:enter").click();
	}

	protected HtmlPage login() throws Exception {
		return login("1", "");
	}
}
