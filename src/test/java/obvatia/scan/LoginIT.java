package obvatia.scan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.Test;

public class LoginIT extends AbstractIT {

	@Test
	public void logsInWithANewWorkstationThatIsRegistered() throws Exception {
		HtmlPage page = login("-100", "WS-LOGIN-TEST");
		assertTrue(page.getUrl().getPath().endsWith("/routeReturns.xhtml"));
		closeClient();
		openClient();
		assertTrue(submitCredentials("bob", "bob123").getElementById("login:workstation").asXml().contains("WS-LOGIN-TEST"));
	}

	@Test
	public void refusesAWrongPasswordAndAnEmptyField() throws Exception {
		HtmlPage page = submitCredentials("alice", "wrong");
		assertTrue(page.asNormalizedText().contains("Wrong user name or password"));
		assertEquals(null, page.getElementById("login:businessUnit"));
		page = submitCredentials("", "alice123");
		assertTrue(page.asNormalizedText().contains("Enter your user name"));
		assertEquals(null, page.getElementById("login:businessUnit"));
	}

	@Test
	public void guardsThePagesByLogin() throws Exception {
		assertTrue(client.<HtmlPage>getPage(URL + "systemInformation.xhtml").getUrl().getPath().endsWith("/login.xhtml"));
		login();
		assertTrue(client.<HtmlPage>getPage(URL + "login.xhtml").getUrl().getPath().endsWith("/routeReturns.xhtml"));
	}

	@Test
	public void logsOutAndEndsTheSession() throws Exception {
		HtmlPage page = login().getHtmlElementById("menu:logout").click();
		assertTrue(page.getUrl().getPath().endsWith("/login.xhtml"));
		assertTrue(client.<HtmlPage>getPage(URL + "routeReturns.xhtml").getUrl().getPath().endsWith("/login.xhtml"));
	}

	@Test
	public void showsTheSystemInformation() throws Exception {
		HtmlPage page = login().getHtmlElementById("menu:systemInformation").click();
		assertEquals("BU1 - Laundry Antwerp", page.getHtmlElementById("businessUnit").asNormalizedText());
		assertEquals(java.net.InetAddress.getLocalHost().getHostName(), page.getHtmlElementById("applicationServer").asNormalizedText());
	}
}
