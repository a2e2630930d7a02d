package obvatia.server;

import static obvatia.server.AbsProxy.fill;
import static obvatia.server.AbsProxy.id;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.plant.Depot;
import obvatia.exceptions.ServerArchipelException;

import java.sql.Date;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the ABSSolute server's billing manager: the route controls.
 */
public class BillingMgr {

	private final AbsProxy server;

	BillingMgr(AbsProxy server) {
		this.server = server;
	}

	RouteControl routeControl(String[] row) {
		RouteControl routeControl = new RouteControl(id(row[1]));
		routeControl.setRoute(row[2]);
		routeControl.setDrivingDate(Date.valueOf(LocalDate.parse(row[3], DateTimeFormatter.BASIC_ISO_DATE)));
		if (id(row[5]) > 0) {
			routeControl.setDepot(fill(new Depot(), server.row("depot", id(row[5]))));
		}
		routeControl.setReturnStatus(Integer.parseInt(row[7]));
		return routeControl;
	}

	public List<RouteControl> getRouteControlWithPAStatusImported(long date, long plantID, long depotID) throws ServerArchipelException {
		return server.rows("routecontrol").stream()
				.filter(r -> id(r[3]) == date && id(r[4]) == plantID && (depotID == -1 || id(r[5]) == depotID) && r[6].equals("Y"))
				.map(this::routeControl).collect(Collectors.toList());
	}

	public RouteControl completeRouteReturn(long routeControlID) {
		String[] row = server.row("routecontrol", routeControlID);
		row[7] = "3";
		return routeControl(row);
	}
}
