/*
 * View-scoped bean for the route returns system information screen. It supplies three display
 * values: the host name of the machine running the web application, the session's current business
 * unit as code and description, and the application server host name reported by the application
 * access manager.
 */
package obvatia.scan.model.routereturns;

import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.webX.IWebDialog;
import obvatia.bl.plant.BusinessUnit;
import obvatia.scan.menu.WebDialog;
import obvatia.x.model.GenericForm;
import obvatia.x.util.Utils;

import jakarta.faces.context.FacesContext;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Bean for RouteReturns - SystemInformation screen
 *
 */
@Named
@ViewScoped
public class SystemInformationForm extends GenericForm<PersistentObject> {

  private static final Logger LOGGER = LogManager.getLogger();

  public SystemInformationForm() {
    super();
  }

  @Override
  public IWebDialog getLicenseDialogCode() {
    return WebDialog.Full_Access_Dialog;
  }

  /**
   * Gets the hostname of the machine that runs this web application.
   *
   * @return hostname, or an empty string if it cannot be resolved
   */
  public String getHostname() {
    String hostname = "";
    try {
      hostname = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException ex) {
      // The failure is logged and the empty string is returned, so the page can still render.
      LOGGER.info(ex.getMessage());
      LOGGER.error("", ex);
    }
    return hostname;
  }

  public String getBuCodeAndDesc() {
    // Reads the business unit straight from the session map. If the session has no
    // currentBusinessUnit, businessUnit is null and the concatenation below throws
    // NullPointerException.
    BusinessUnit businessUnit =
            (BusinessUnit) FacesContext.getCurrentInstance().getExternalContext().getSessionMap().
                    get("currentBusinessUnit");
    // For example, code PL1 and description North give "PL1 - North".
    return businessUnit.getCode() + " - " + businessUnit.getDescription();
  }

  public String getApplicationServerMachineName() {

    // Unlike getHostname, this value comes from the server side through the proxy, so the two can
    // differ when the web and application servers run on separate machines.
    return Utils.getProxy().getApplicationAccessMgr().getApplicationServerHostname();
  }
}
