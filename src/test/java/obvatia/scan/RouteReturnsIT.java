/*
 * Drives the route-returns web application on localhost port 8080 through HtmlUnit, page by page,
 * and asserts on what the server renders. openClient and closeClient give each test a fresh
 * WebClient and so a fresh session. The helpers chain: submitCredentials posts the login form,
 * login adds the workstation step as user alice, selectRouteControl logs in on workstation 1 and
 * picks a route control, and scan posts a barcode. The tests need the fixed data set on the
 * server, and each works on its own route control and barcodes, since scans and new workstations
 * stay on the server for later sessions.
 */
package obvatia.scan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.util.stream.Collectors;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlOption;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class RouteReturnsIT {

	private static final String URL = "http://localhost:8080/routereturns/";

	private WebClient client;

	@BeforeEach
	public void openClient() {
		client = new WebClient();
		// With scripting off, every button press is a plain form submit and the test sees only
		// server-rendered pages.
		client.getOptions().setJavaScriptEnabled(false);
		client.getOptions().setCssEnabled(false);
	}

	@AfterEach
	public void closeClient() {
		// Also called inside a test to drop the session: the client that openClient creates next
		// starts without the old cookies.
		client.close();
	}

	/**
	 * Loads the login page afresh and submits the form named login, whose field names carry the
	 * login: prefix; returns whatever page answers, an error message or the workstation step.
	 */
	private HtmlPage submitCredentials(String user, String password) throws Exception {
		HtmlForm form = client.<HtmlPage>getPage(URL + "login.xhtml").getFormByName("login");
		form.getInputByName("login:username").setValue(user);
		form.getInputByName("login:password").setValue(password);
		return form.getInputByName("login:submit").click();
	}

	/**
	 * Valid credentials lead to a second step where a workstation is picked by option value and an
	 * optional new workstation name is typed; enter then completes the login.
	 */
	private HtmlPage login(String workstationID, String newWorkstationName) throws Exception {
		HtmlPage page = submitCredentials("alice", "alice123");
		page.<HtmlInput>getHtmlElementById("login:newWorkstationName").setValue(newWorkstationName);
		return choose(page, "login:workstation", workstationID, "login:enter");
	}

	private HtmlPage click(HtmlPage page, String id) throws Exception {
		return page.getHtmlElementById(id).click();
	}

	private HtmlPage choose(HtmlPage page, String selectID, String value, String buttonID) throws Exception {
		// Selection is by option value, not visible text, so tests pass values such as 1 or 82
		// rather than labels.
		page.<HtmlSelect>getHtmlElementById(selectID).setSelectedAttribute(value, true);
		return click(page, buttonID);
	}

	private HtmlPage selectRouteControl(String routeControlID) throws Exception {
		// Read inside out: log in on workstation 1 with no new name, open the route dialog, pick
		// the route control by value, confirm.
		return choose(click(login("1", ""), "main:selectRoute"), "route:routeControl", routeControlID, "route:select");
	}

	private HtmlPage scan(HtmlPage page, String barcode) throws Exception {
		page.<HtmlInput>getHtmlElementById("main:barcode").setValue(barcode);
		return click(page, "main:scan");
	}

	private String options(HtmlPage page, String id) {
		// Joins the option labels with newlines in page order, so a whole list is checked in one
		// assertEquals.
		return page.<HtmlSelect>getHtmlElementById(id).getOptions().stream().map(HtmlOption::getText).collect(Collectors.joining("\n"));
	}

	private String text(HtmlPage page, String id) {
		// asNormalizedText joins table cells with tabs and rows with newlines, which is why
		// expected values such as Towels\t1\nWorkwear\t1 contain tabs.
		return page.getHtmlElementById(id).asNormalizedText();
	}

	private String path(HtmlPage page) {
		// Only the path is compared, so query parameters on the landing URL do not affect the
		// checks.
		return page.getUrl().getPath();
	}

	@Test
	public void refusesAWrongOrEmptyFieldThenLogsInWithANewWorkstation() throws Exception {
		// A wrong password and an empty user name each leave the user on the login page with its
		// own message.
		assertTrue(submitCredentials("alice", "wrong").asNormalizedText().contains("Wrong user name or password"));
		assertTrue(submitCredentials("", "alice123").asNormalizedText().contains("Enter your user name"));
		// Workstation option value -100 together with the name WS-NEW logs in and stores WS-NEW as
		// a workstation.
		assertEquals("/routereturns/routeReturns.xhtml", path(login("-100", "WS-NEW")));
		// A new client carries none of the old cookies, so bob's login below is a separate session
		// that must already list WS-NEW.
		closeClient();
		openClient();
		assertTrue(options(submitCredentials("bob", "bob123"), "login:workstation").contains("WS-NEW"));
	}

	@Test
	public void guardsThePagesByLogin() throws Exception {
		// Without a session a guarded page answers with the login page; after login, the login
		// page itself leads on to the main page.
		assertEquals("/routereturns/login.xhtml", path(client.getPage(URL + "itemsDetails.xhtml")));
		login("1", "");
		assertEquals("/routereturns/routeReturns.xhtml", path(client.getPage(URL + "login.xhtml")));
	}

	@Test
	public void logsOutAndEndsTheSession() throws Exception {
		// Logout returns to login and ends the session, so the main page then falls back to login
		// as well.
		assertEquals("/routereturns/login.xhtml", path(click(login("1", ""), "menu:logout")));
		assertEquals("/routereturns/login.xhtml", path(client.getPage(URL + "routeReturns.xhtml")));
	}

	@Test
	public void showsTheSystemInformation() throws Exception {
		HtmlPage page = click(login("1", ""), "menu:systemInformation");
		assertEquals("BU1 - Laundry Antwerp", text(page, "businessUnit"));
		// The expected application server name is the host name of the machine running the test,
		// so the application must run on that same host.
		assertEquals(InetAddress.getLocalHost().getHostName(), text(page, "applicationServer"));
	}

	@Test
	public void selectsAnImportedRouteControlOfTodayAndLoadsItsTotals() throws Exception {
		HtmlPage page = click(login("1", ""), "main:selectRoute");
		// Only route controls offered for today appear, in this order; totals read returned /
		// expected, here 0 of 2, and toScan counts the open items per product group.
		assertEquals("R100\nR200\nR300\nR400\nR700\nR800", options(page, "route:routeControl"));
		page = choose(page, "route:routeControl", "1", "route:select");
		assertEquals("0 / 2", text(page, "main:totals"));
		assertEquals("Towels\t1\nWorkwear\t1", text(page, "main:toScan"));
	}

	@Test
	public void scansAndCountsItemsWithAMessageForUnknownReturnedRaggedAndOtherRouteItems() throws Exception {
		HtmlPage page = scan(selectRouteControl("2"), "NOITEM42");
		// The unknown-barcode message has no element id, so the whole page XML is searched.
		assertTrue(page.asXml().contains("Unknown barcode: NOITEM42"));
		page = scan(page, "BC2001");
		assertEquals("Care Home Linden", text(page, "main:customer"));
		// Scanning BC2001 shows its customer and raises the returned count to 1 of 3.
		assertEquals("1 / 3", text(page, "main:totals"));
		assertEquals("Towels\t0\nWorkwear\t2", text(page, "main:toScan"));
		// Keep confirms BC2001; scanning it again is refused as already returned.
		page = scan(click(page, "main:keep"), "BC2001");
		assertTrue(page.asXml().contains("Item BC2001 has already been returned"));
		page = scan(page, "BC2003");
		// BC2003 comes back as already ragged: its reason is shown and there is no keep button.
		assertEquals("Stained", text(page, "main:ragged"));
		assertNull(page.getElementById("main:keep"));
		page = scan(page, "BC9001");
		assertTrue(text(page, "main:warning").contains("another route"));
		// BC9001 belongs to another route and is counted only after accept, so 1 / 3 becomes 2 /
		// 3; the ragged BC2003 added nothing.
		page = click(page, "main:accept");
		assertEquals("BC9001", text(page, "main:primaryID"));
		assertEquals("2 / 3", text(page, "main:totals"));
	}

	@Test
	public void reducesWithTheCustomersRagReasonsElseAllActiveOnes() throws Exception {
		// Per the test's name, BC3001's customer has its own rag reasons, so only TORN and LOGO
		// are offered; option value 4 picks Logo damaged.
		HtmlPage page = click(scan(selectRouteControl("3"), "BC3001"), "main:reduce");
		assertEquals("TORN Torn\nLOGO Logo damaged", options(page, "ragReason:ragReason"));
		page = choose(page, "ragReason:ragReason", "4", "ragReason:select");
		assertEquals("Logo damaged", text(page, "main:ragged"));
		// BC3003 gets all active reasons instead, STAIN included.
		assertEquals("TORN Torn\nSTAIN Stained\nLOGO Logo damaged", options(click(scan(page, "BC3003"), "main:reduce"), "ragReason:ragReason"));
	}

	@Test
	public void completesTheRouteOnceTheItemIsKeptOrReduced() throws Exception {
		HtmlPage page = scan(selectRouteControl("4"), "BC4001");
		// Complete stays disabled while the scanned item waits for keep or reduce, turns enabled
		// after keep, and is disabled again once the route is completed.
		assertTrue(page.getElementById("main:complete").hasAttribute("disabled"));
		page = click(page, "main:keep");
		assertFalse(page.getElementById("main:complete").hasAttribute("disabled"));
		assertTrue(click(page, "main:complete").getElementById("main:complete").hasAttribute("disabled"));
	}

	@Test
	public void leadsACustomersSmartBarcodeThroughWearerProductSizeAndDuplicatesToTheItem() throws Exception {
		// SB-CUST opens the wearer step; each option shows code, description and, in brackets, the
		// number of matching items, narrowing from 3 for W001 to 2 work jackets to 2 in size
		// Medium.
		HtmlPage page = scan(selectRouteControl("8"), "SB-CUST");
		assertEquals("W001 Jan Peeters (3)\nW002 Els Peeters (1)", options(page, "wearers:choice"));
		page = choose(page, "wearers:choice", "1", "wearers:select");
		assertEquals("WJ Work jacket (2)\nWT Work trousers (1)", options(page, "products:choice"));
		page = choose(page, "products:choice", "3", "products:select");
		assertEquals("M Medium (2)", options(page, "sizes:choice"));
		page = choose(page, "sizes:choice", "2", "sizes:select");
		// The last step lists the matching items with their route code; value 82 picks BC8002,
		// which is then returned and counted, 1 / 4.
		assertEquals("BC8001 R800\nBC8002 R800", options(page, "duplicates:choice"));
		page = choose(page, "duplicates:choice", "82", "duplicates:select");
		assertEquals("BC8002", text(page, "main:primaryID"));
		assertEquals("1 / 4", text(page, "main:totals"));
	}

	@Test
	public void listsAndExportsTheReturnedItemsWithTheirRouteCodes() throws Exception {
		// Read inside out: scan and keep BC7001, then scan BC9002 of another route and accept it;
		// the next line keeps it and opens the details.
		HtmlPage page = click(scan(click(scan(selectRouteControl("7"), "BC7001"), "main:keep"), "BC9002"), "main:accept");
		page = click(click(page, "main:keep"), "main:itemsDetails");
		// Each row shows barcode, product, customer and the route code of the item's own route, so
		// BC9002 keeps R900 while listed under route control 7.
		assertTrue(text(page, "details:items").contains("BC7001\tBath towel\tCare Home Linden\tR700\nBC9002\tWork trousers\tHotel Astoria\tR900"));
		// The export's raw response body is read as text and passed as the failure message, so a
		// failing check shows the CSV that came back.
		String csv = page.getHtmlElementById("details:export").click().getWebResponse().getContentAsString();
		assertTrue(csv.contains("\"BC7001\",\"Bath towel\",\"Care Home Linden\",\"R700\"") && csv.contains("\"BC9002\""), csv);
		assertEquals("/routereturns/routeReturns.xhtml", path(click(page, "details:back")));
	}
}
