/*
 * Holds, per session, the state of a dialog for choosing a route control. That state is a driving
 * date, a depot picked from a list headed by a placeholder, and the route controls with imported
 * PA status for that date, plant and depot. populateControlsForSelectRouteDialog fills depots and
 * then route controls, onDepotChange reloads route controls and drops the selection, and reset
 * empties both lists.
 */
package obvatia.scan.controller.routereturns;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Depot;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.ABSDateUtils;
import obvatia.util.ABSResourceBundle;
import obvatia.x.util.Utils;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Named
@SessionScoped
public class RouteControlView implements Serializable {
	
	private transient ABSResourceBundle res;
			
	private Date drivingDate = new Date(System.currentTimeMillis());
	private Depot depot;
	private List<Depot> depotList;
	private RouteControl routeControl;
	private List<RouteControl> routeControlList;
	
	/**
	 * Shared by all instances, and each postConstruct sets its ID to -1 and its code to the
	 * session bundle's label.
	 */
	private static final Depot NOT_SELECTED_DEPOT = new Depot();
	
	@PostConstruct
	public void postConstruct() {
		res = ABSResourceBundle.getBundle("WebClient_RouteReturns_Res");
        depotList = new ArrayList<>();
        routeControlList = new ArrayList<>();
        initNotSelectedDepot();
	}
	
	private void initNotSelectedDepot() {
		NOT_SELECTED_DEPOT.setID(-1L);
        NOT_SELECTED_DEPOT.setCode(res.getString("plant"));
        NOT_SELECTED_DEPOT.setDescription("");
    }
	
	public List<RouteControl> getRouteControlList() {
		return routeControlList;
	}

	public void setRouteControlList(List<RouteControl> routeControlList) {
		this.routeControlList = routeControlList;
	}

	public Date getDrivingDate() {
		return drivingDate;
	}

	public void setDrivingDate(Date drivingDate) {
		this.drivingDate = drivingDate;
	}

	public RouteControl getRouteControl() {
		return routeControl;
	}

	public void setRouteControl(RouteControl routeControl) {
		this.routeControl = routeControl;
	}

	public Depot getDepot() {
		return depot;
	}

	public void setDepot(Depot depot) {
		this.depot = depot;
	}

	public List<Depot> getDepotList() {
		return depotList;
	}

	public void setDepotList(List<Depot> depotList) {
		this.depotList = depotList;
	}
	
	public boolean isRouteControlSelected() {
		return routeControl != null;
	}
	
	public void onDepotChange() throws ServerArchipelException {
		loadRouteControlList();
		// Cleared after reloading so that isRouteControlSelected is false until a route control is
		// picked from the new list.
		routeControl = null; // force select a new route control
	}
	
	public void populateControlsForSelectRouteDialog(final Depot depotFromCurrentRouteControl) throws ServerArchipelException {
		loadDepotList();
		// The depot list is loaded first because the fallback is its first entry, the placeholder,
		// so a null argument selects ID -1, which loadRouteControlList then passes as the depot
		// filter.
		setDepot(depotFromCurrentRouteControl != null ? depotFromCurrentRouteControl : getDepotList().get(0));
		loadRouteControlList();
	}

	private void loadDepotList() throws ServerArchipelException {
		depotList.clear();
		depotList.add(NOT_SELECTED_DEPOT);
		BusinessUnit bu = (BusinessUnit)Utils.getHttpSessionAttr("currentBusinessUnit");
		// A business unit without a plant queries with plant ID -1.
		long plantID = (bu.getPlant() != null) ? bu.getPlant().getID() : -1L;
		depotList.addAll(Utils.getProxy().getPlantMgr().getAllDepotsForDay(-1L, plantID, false));
	}

	private void loadRouteControlList() throws ServerArchipelException {
		// With no driving date, the current list is left as it is.
		if (drivingDate != null) {
			BusinessUnit bu = (BusinessUnit) Utils.getHttpSessionAttr("currentBusinessUnit");
			long plantID = (bu.getPlant() != null) ? bu.getPlant().getID() : -1L;
			// The list object is replaced here rather than refilled.
			routeControlList = Utils.getProxy().getBillingMgr().getRouteControlWithPAStatusImported( 
					ABSDateUtils.fromDateToLong(new java.sql.Date(drivingDate.getTime())),
					plantID, (depot != null) ? depot.getID() : -1L );
        }
	}

	/**
	 * The depot, the driving date and the placeholder are left as they are.
	 */
	public void reset() {
		depotList.clear();
		routeControlList.clear();
		routeControl = null;
	}
}
