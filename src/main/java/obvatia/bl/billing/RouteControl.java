/*
 * Persistent route record with its depot, driving date and an integer return status. Choosing one
 * on the route returns screen fills the form's driving date, and its ID is used to load the scan
 * totals.
 */
package obvatia.bl.billing;

import obvatia.bl.PersistentObject;
import obvatia.bl.plant.Depot;

import java.util.Date;

public class RouteControl extends PersistentObject {

	private String route;
	private Depot depot;
	private Date drivingDate;
	private int returnStatus;

	/**
	 * This is the only constructor, so every instance starts with its ID set.
	 */
	public RouteControl(long ID) {
		setID(ID);
	}

	public String getRoute() {
		return route;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public Depot getDepot() {
		return depot;
	}

	public void setDepot(Depot depot) {
		this.depot = depot;
	}

	public Date getDrivingDate() {
		return drivingDate;
	}

	public void setDrivingDate(Date drivingDate) {
		this.drivingDate = drivingDate;
	}

	public int getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(int returnStatus) {
		this.returnStatus = returnStatus;
	}
}
