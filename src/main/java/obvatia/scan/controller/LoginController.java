/*
 * Session-scoped login flow. login authenticates the user and loads the business units and
 * workstations to choose from. enter then writes the user, business unit, workstation and language
 * into the HTTP session and redirects to route returns. enter depends on systemUser, which only
 * login sets, so login must run first. logout invalidates the whole session and returns to the
 * login page.
 */
package obvatia.scan.controller;

import obvatia.bl.applicationaccess.SystemUser;
import obvatia.dto.DTOCode;
import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.exceptions.ServerArchipelException;
import obvatia.scan.menu.WebPage;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import jakarta.enterprise.context.SessionScoped;
import jakarta.faces.context.FacesContext;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Named
@SessionScoped
public class LoginController implements Serializable {

	private String username;
	private String password;
	private SystemUser systemUser;
	private DTOBusinessUnit businessUnit;
	private List<DTOBusinessUnit> businessUnitList;
	private DTOCode workstation;
	private List<DTOCode> workstationList;
	private String newWorkstationName;

	/**
	 * Each call after the first uses the user it returns. If any call throws, the error is logged
	 * and shown as a faces message, and the fields not yet assigned keep their earlier values.
	 */
	public void login() {
		try {
			systemUser = Utils.getProxy().getApplicationAccessMgr().login(username, password);
			businessUnitList = Utils.getProxy().getPlantMgr().getAllBusinessUnitsOfUser(systemUser.getID());
			workstationList = Utils.getProxy().getApplicationAccessMgr().getAllWorkstations();
			// Appends a pseudo-entry with ID -100, labelled as a new workstation. enter recognises
			// this ID and creates a real workstation instead of using the entry.
			workstationList.add(new DTOCode(-100L, UtilResources.translate("WebClient_RouteReturns_Res", "login.newWorkstation")));
		} catch (ServerArchipelException ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	public String enter() {
		// The -100 entry from login means a workstation named newWorkstationName is created, and
		// the one the server returns goes into the session.
		if (workstation.getID() == -100L) {
			workstation = Utils.getProxy().getApplicationAccessMgr().addWorkstation(newWorkstationName);
		}
		Map<String, Object> session = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		session.put("systemuser", systemUser);
		// The business unit is loaded again by ID from the plant manager, rather than storing the
		// selected DTO itself.
		session.put("currentBusinessUnit", Utils.getProxy().getPlantMgr().getBusinessUnit(businessUnit.getID()));
		session.put("workstation", workstation);
		session.put("currentLanguage", systemUser.getLanguage());
		return WebPage.ROUTE_RETURNS.getNameRedirect();
	}

	public String logout() {
		FacesContext.getCurrentInstance().getExternalContext().invalidateSession();
		return WebPage.LOGIN.getNameRedirect();
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public SystemUser getSystemUser() {
		return systemUser;
	}

	public DTOBusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	public void setBusinessUnit(DTOBusinessUnit businessUnit) {
		this.businessUnit = businessUnit;
	}

	public List<DTOBusinessUnit> getBusinessUnitList() {
		return businessUnitList;
	}

	public DTOCode getWorkstation() {
		return workstation;
	}

	public void setWorkstation(DTOCode workstation) {
		this.workstation = workstation;
	}

	public List<DTOCode> getWorkstationList() {
		return workstationList;
	}

	public String getNewWorkstationName() {
		return newWorkstationName;
	}

	public void setNewWorkstationName(String newWorkstationName) {
		this.newWorkstationName = newWorkstationName;
	}
}
