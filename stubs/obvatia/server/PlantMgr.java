package obvatia.server;

import static obvatia.server.AbsProxy.fill;
import static obvatia.server.AbsProxy.id;

import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Depot;
import obvatia.bl.plant.Plant;
import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.exceptions.ServerArchipelException;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the ABSSolute server's plant manager: plants, their depots and business units.
 */
public class PlantMgr {

	private final AbsProxy server;

	PlantMgr(AbsProxy server) {
		this.server = server;
	}

	public List<Depot> getAllDepotsForDay(long day, long plantID, boolean withInactive) throws ServerArchipelException {
		return server.rows("depot").stream()
				.filter(r -> id(r[2]) == plantID && (day == -1 || server.rows("routecontrol").stream().anyMatch(rc -> id(rc[3]) == day && rc[5].equals(r[1]))))
				.map(r -> fill(new Depot(), r)).collect(Collectors.toList());
	}

	public boolean existDepotsForPlant(long plantID) throws ServerArchipelException {
		return !getAllDepotsForDay(-1, plantID, true).isEmpty();
	}

	public List<DTOBusinessUnit> getAllBusinessUnitsOfUser(long userID) {
		List<String> businessUnitIDs = Arrays.asList(server.row("user", userID)[5].split(","));
		return server.rows("bu").stream().filter(r -> businessUnitIDs.contains(r[1])).map(r -> fill(new DTOBusinessUnit(), r)).collect(Collectors.toList());
	}

	public BusinessUnit getBusinessUnit(long ID) {
		String[] row = server.row("bu", ID);
		BusinessUnit businessUnit = fill(new BusinessUnit(), row);
		businessUnit.setPlant(fill(new Plant(), server.row("plant", id(row[2]))));
		return businessUnit;
	}
}
