/*
 * Backs a view-scoped table of the items returned on the route control chosen in the session's
 * RouteReturnsForm. On construction it copies that route control into its own form and reads the
 * route-sorting module flag and the ROUTECODECHECK setting. It then asks the scan manager for the
 * returned items in the session language, passing whether the route-code column is shown.
 */
package obvatia.scan.controller.routereturns;

import obvatia.bl.ABSModules;
import obvatia.bl.customer.Language;
import obvatia.dto.scan.DTOItemDetailsRouteReturns;
import obvatia.scan.menu.WebPage;
import obvatia.scan.model.routereturns.ItemsDetailsForm;
import obvatia.scan.model.routereturns.RouteReturnsForm;
import obvatia.x.controller.AbstractController;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import jakarta.annotation.PostConstruct;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

@Named
@ViewScoped
public class ItemsDetailsController extends AbstractController<DTOItemDetailsRouteReturns, ItemsDetailsForm> {

	/**
	 * Both values are cached by loadTableRecords and combined in isShowRouteCodeColumn.
	 */
	private boolean hasRouteSorting;
	private int ssRouteCodeCheck;
	
	@Inject
	private ItemsDetailsForm form;
	
	@Inject
	private RouteReturnsForm parentForm;
	
	@PostConstruct
	public void postConstruct() {
		loadTableRecords();
	}
	
	public void loadTableRecords() {
		try {
			form.setCurrentRouteControl(parentForm.getCurrentObject());
			
			Language language = (Language) Utils.getHttpSessionAttr("currentLanguage");
			
			// These two reads must come before the query below, because isShowRouteCodeColumn is
			// evaluated from them.
			hasRouteSorting = Utils.getProxy().hasModule(ABSModules.ROUTESORTING);
			ssRouteCodeCheck = Utils.getProxy().getIntegerSettingValue("ROUTECODECHECK");
			
			List<DTOItemDetailsRouteReturns> data = Utils.getProxy().getScanMgr().getItemsReturned(parentForm.getCurrentObject().getID(), language.getID(), isShowRouteCodeColumn());
			form.setObjectsList(data);
		} catch (Exception ex) {
			// Any failure, such as a missing session language, goes to the shared handler, and the
			// form's list is not replaced.
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}
	
	@Override
	public ItemsDetailsForm getForm() {
		return form;
	}

	public String actionGoToParentPage() {
		return WebPage.ROUTE_RETURNS.getNameRedirect();
	}
	
	/**
	 * Does nothing, so getForm keeps returning the injected form.
	 */
	@Override
	public void setForm(ItemsDetailsForm form) {}
	
	/**
	 * True only with the route-sorting module and a setting value of exactly 2; a value of 1, for
	 * example, gives false.
	 */
	public boolean isShowRouteCodeColumn() {
		return hasRouteSorting && ssRouteCodeCheck == 2;
	}
}
