/*
 * Session-scoped state for the route returns scanning screen. It holds the selected route control,
 * the scanned item wrapped in a RouteReturnsPO, expected and scanned totals, a donut chart of scan
 * progress, per-product-group counts still to scan, and message and warning data. Because the bean
 * lives for the whole session, initForm calls reInitForm to clear that state and then reads
 * whether the current plant has depots. Counters change through increaseScanned and
 * refreshToScanProducts, and the chart is only rebuilt when updateDonutModels is called. The
 * scanned-item getters all read through the PO and return null, "" or -1 when no item is present.
 */
package obvatia.scan.model.routereturns;

import obvatia.bl.applicationaccess.webX.IWebDialog;
import obvatia.bl.billing.RouteControl;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.scan.IUniqueItem;
import obvatia.bl.scan.RagReason;
import obvatia.bl.scan.RaggedItem;
import obvatia.bl.scan.RouteReturnsPO;
import obvatia.bl.scan.UniqueItem;
import obvatia.bl.scan.UniqueItemNonPool;
import obvatia.dto.DTONumber;
import obvatia.exceptions.ServerArchipelException;
import obvatia.scan.controller.routereturns.WarningTypes;
import obvatia.scan.menu.WebDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.Utils;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.primefaces.model.chart.DonutChartModel;

@Named
@SessionScoped
public class RouteReturnsForm extends GenericTableForm<RouteControl> {

    /**
     * Pages read this value through getMessageDisplayTime.
     */
    public static final long MESSAGE_DISPLAY_TIME_MS = 3000; //milliseconds


    private DonutChartModel itemsRemainingChart;

    private int totalScanned;
    private int totalExpected;

    private boolean plantHasDepots;
    /**
     * Read from the server setting once, when the bean is created. A value of 0 keeps the middle
     * buttons disabled whatever middleButtonsEnabled holds.
     */
    private int ssRouteReturnItemReduction = Utils.getProxy().getIntegerSettingValue("ROUTERETURNITEMREDUCTION");
    private List<DTONumber> displayedToScanProducts;
    private boolean middleButtonsEnabled;
    private RouteReturnsPO routeReturnsPO;

    //Messages relative data
    private String message;
    private boolean warningAccepted;
    private WarningTypes warningType;

    private Date drivingDate;
    
    private RagReason ragReason;


    @PostConstruct
    public void postConstruct() {
        initForm();
    }

    @Override
    public IWebDialog getLicenseDialogCode() {
        return WebDialog.Full_Access_Dialog;
    }

    /**
     * All the variables in this bean are in sessionScope, and for this reason if we come back to this form
     * from another form after the variables are still in the same state in which they where in the last step.
     * That is why we have the "reInitForm" method, in order to guarantee that the bean always is in the same state
     * we need it to be when we come in.
     */
    @Override
    public void initForm() {
        reInitForm();
        readPlantDepots();
    }


    public void reInitForm() {
        // valuesChanged is inherited from GenericTableForm; clearing it together with the current
        // route control returns the screen to its unselected state.
        valuesChanged = false;
        setCurrentObject(null);
        setDrivingDate(null);
        setRouteReturnsPO(null);
        // A 0 percent chart shows the whole ring as remaining until updateDonutModels runs.
        createDonutModels(0);
        setTotalExpected(0);
        setTotalScanned(0);
        // Replaces the to-scan list with a new empty list instead of clearing the old one.
        resetToScanProducts();
        setMiddleButtonsEnabled(false);
        setWarningAccepted(false);
    }

    @Override
    public String getTableFormTitle() {
        return "";
    }


    //------- Donut model Chart 1
    private void createDonutModels(long scannedPercent) {
        itemsRemainingChart = initDonutModel(scannedPercent);
        itemsRemainingChart.setShowDatatip(false);
        itemsRemainingChart.setShadow(false);
        // The extender names a client-side JavaScript function, "skinDonut", that PrimeFaces
        // applies to the chart options.
        itemsRemainingChart.setExtender("skinDonut");
    }

    public void updateDonutModels() {
        // Rounds scanned over expected to a whole percent. For example, 7 scanned of 20 expected
        // gives 35, so the ring shows 35 scanned and 65 remaining. With both totals at 0, 0/0.0 is
        // NaN and Math.round returns 0.
        createDonutModels(Math.round((getTotalScanned() * 100.0) / (getTotalExpected() * 1.0)));
    }

    private DonutChartModel initDonutModel(long scannedPercent) {
        DonutChartModel model = new DonutChartModel();

        // LinkedHashMap keeps "scanned" ahead of "remaining", which fixes the order of the slices
        // in the chart.
        Map<String, Number> circle1 = new LinkedHashMap<>();
        circle1.put("scanned", scannedPercent);
        circle1.put("remaining", 100L - scannedPercent);
        model.addCircle(circle1);

        return model;
    }

    public DonutChartModel getItemsRemainingChart() {
        return itemsRemainingChart;
    }

    public void setItemsRemainingChart(DonutChartModel itemsRemainingChart) {
        this.itemsRemainingChart = itemsRemainingChart;
    }
    //------- Donut model Chart 1


    public boolean isMiddleButtonsEnabled() {
        // Both the server setting and the flag must allow the buttons.
        return ssRouteReturnItemReduction != 0 && middleButtonsEnabled;
    }

    public void setMiddleButtonsEnabled(boolean middleButtonsEnabled) {
        this.middleButtonsEnabled = middleButtonsEnabled;
    }

    public List<DTONumber> getDisplayedToScanProducts() {
        return displayedToScanProducts;
    }

    public void setDisplayedToScanProducts(List<DTONumber> displayedToScanProducts) {
        this.displayedToScanProducts = displayedToScanProducts;
    }

    public boolean itemsDetailsBtnDisabled() {
        return currentObject == null;
    }

    public boolean routeCompleteBtnDisabled() {
        // Disabled when no route is selected, when the middle buttons are on
        // (actionAfterProcessScan turns them on after a scan), or when the route's return status
        // is 3.
        return currentObject == null || isMiddleButtonsEnabled() || currentObject.getReturnStatus() == 3;
    }

    public void readPlantDepots() {
        // With no business unit in the session the depot flag keeps its previous value. A server
        // error is passed to ExceptionHandler and also leaves the flag unchanged.
        BusinessUnit bu = (BusinessUnit) Utils.getHttpSessionAttr("currentBusinessUnit");
        if (bu != null) {
            try {
                this.plantHasDepots = Utils.getProxy().getPlantMgr().existDepotsForPlant(bu.getPlant().getID());
            } catch (ServerArchipelException ex) {
                ExceptionHandler.handleException(ex.getMessage(), ex);
            }
        }
    }

    public boolean isPlantHasDepots() {
        return plantHasDepots;
    }

    public void setPlantHasDepots(boolean plantHasDepots) {
        this.plantHasDepots = plantHasDepots;
    }

    public void reset() {
        setRouteReturnsPO(null);
        setMiddleButtonsEnabled(false);
        setWarningAccepted(false);
    }

    public void actionAfterProcessScan() {
        this.setMiddleButtonsEnabled(true);
        this.setWarningAccepted(false);
    }

    public void refreshToScanProducts() {
        // Does nothing until both the to-scan list and a PO exist.
        if (this.displayedToScanProducts != null && routeReturnsPO != null) {
            UniqueItem ui = routeReturnsPO.getUniqueItemNonPool();
            if (ui != null && ui.getProduct() != null && ui.getProduct().getProductGroup() != null) {
                long productGroupID = ui.getProduct().getProductGroup().getID();
                // Decrements every entry whose id equals the scanned item's product group. For
                // example, an entry with id 12 and number 5 becomes 4 after an item of group 12 is
                // scanned.
                displayedToScanProducts.stream().filter(dto -> dto.getID() == productGroupID).forEach(dto -> dto.setNumber(dto.getNumber() - 1));
            }
        }
    }

    public void resetToScanProducts() {
        displayedToScanProducts = new ArrayList<>();
    }

    public int getTotalScanned() {
        return totalScanned;
    }

    public void setTotalScanned(int totalScanned) {
        this.totalScanned = totalScanned;
    }

    public int getTotalExpected() {
        return totalExpected;
    }

    public void setTotalExpected(int totalExpected) {
        this.totalExpected = totalExpected;
    }

    public void increaseScanned() {
        this.totalScanned++;
    }

    public UniqueItemNonPool getUi() {
        return routeReturnsPO != null ? routeReturnsPO.getUniqueItemNonPool() : null;
    }

    public RaggedItem getRaggedItem() {
        return routeReturnsPO != null ? routeReturnsPO.getRaggedItem() : null;
    }

    /**
     * Checks if there is any item scanned
     *
     * @return whether there is no route returns object or both unique item and ragged item are null
     */
    private boolean isNoScannedItem() {
        return (routeReturnsPO == null || (routeReturnsPO.getUniqueItemNonPool() == null && routeReturnsPO.getRaggedItem() == null));
    }

    /**
     * Gets the scanned item, that might be a ragged item or a unique item
     *
     * @return the unique item or the ragged item
     */
    public IUniqueItem getScannedItem() {
        if (isNoScannedItem()) {
            return null;
        }
        // When the PO holds both items, the unique item wins over the ragged item.
        return routeReturnsPO.getUniqueItemNonPool() != null ? routeReturnsPO.getUniqueItemNonPool() : routeReturnsPO.getRaggedItem();
    }

    public boolean hasValidItemID() {
        // Only ids greater than zero count as valid.
        return (getScannedItem() != null && getScannedItem().getID() > 0);
    }

    public String getPrimaryID() {
        return (getScannedItem() != null && getScannedItem().getPrimaryID() != null) ? getScannedItem().getPrimaryID() : "";
    }

    public String getCustomerName() {
        return (getScannedItem() != null && getScannedItem().getCustomer() != null) ? getScannedItem().getCustomer().getName() : "";
    }

    public long getCustomerID() {
        // Returns -1 when there is no scanned item or customer; RagReasonView.loadRagReasonList
        // treats that as "no customer" and loads all active reasons.
        return (getScannedItem() != null && getScannedItem().getCustomer() != null) ? getScannedItem().getCustomer().getID() : -1;
    }

    public String getProductDescription() {
        return (getScannedItem() != null && getScannedItem().getProduct() != null) ? getScannedItem().getProduct().getDescription() : "";
    }

    public boolean isVisibleDetails() {
        // Gives the same result as the negation of isNoScannedItem.
        return routeReturnsPO != null && (routeReturnsPO.getUniqueItemNonPool() != null || routeReturnsPO.getRaggedItem() != null);
    }

    public void setRouteReturnsPO(RouteReturnsPO routeReturnsPO) {
        this.routeReturnsPO = routeReturnsPO;
    }

    public RouteReturnsPO getRouteReturnsPO() {
        return routeReturnsPO;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isWarningAccepted() {
        return warningAccepted;
    }

    public void setWarningAccepted(boolean warningAccepted) {
        this.warningAccepted = warningAccepted;
    }

    public long getMessageDisplayTime() {
        return MESSAGE_DISPLAY_TIME_MS;
    }

    public WarningTypes getWarningType() {
        return warningType;
    }

    public void setWarningType(WarningTypes warningType) {
        this.warningType = warningType;
    }

    public Date getDrivingDate() {
        return drivingDate;
    }

    public void setDrivingDate(Date drivingDate) {
        this.drivingDate = drivingDate;
    }

    public long getRouteTransactionID() {
        // Returns -1 when no PO is set.
        return routeReturnsPO != null ? routeReturnsPO.getRouteTransactionId() : -1;
    }

    public RagReason getRagReason() {
        return ragReason;
    }

    public void setRagReason(RagReason ragReason) {
        this.ragReason = ragReason;
    }
}
