package obvatia.server;

import static obvatia.server.AbsProxy.fill;
import static obvatia.server.AbsProxy.id;

import obvatia.bl.customer.Customer;
import obvatia.bl.product.Product;
import obvatia.bl.product.ProductGroup;
import obvatia.bl.scan.CustomerRagReason;
import obvatia.bl.scan.RagReason;
import obvatia.bl.scan.RaggedItem;
import obvatia.bl.scan.RouteReturnsPO;
import obvatia.bl.scan.UniqueItem;
import obvatia.bl.scan.UniqueItemNonPool;
import obvatia.dto.DTOCodeDouble;
import obvatia.dto.DTONumber;
import obvatia.dto.scan.DTOItemDetailsRouteReturns;
import obvatia.dto.scan.DTOSmartBarcodeInfoRouteReturns;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;
import obvatia.util.SmartBarcodeUtils.SelectionSteps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the ABSSolute server's scan manager: items, their returns on route controls, rag reasons, smart barcodes.
 */
public class ScanMgr {

	private final AbsProxy server;

	ScanMgr(AbsProxy server) {
		this.server = server;
	}

	private static boolean matches(SelectionCriteria sc, Map<String, Object> fields) {
		return sc.getConditions().stream().allMatch(c -> (int) c[1] == SelectionCriteria.IN ? ((Collection<?>) c[2]).contains(fields.get(c[0]))
				: String.valueOf(c[2]).equals(String.valueOf(fields.get(c[0]))));
	}

	private <T extends UniqueItem> T item(String[] row, T item) {
		item.setID(id(row[1]));
		item.setPrimaryID(row[2]);
		item.setCustomer(new Customer());
		item.getCustomer().setID(id(row[3]));
		item.getCustomer().setName(server.row("customer", id(row[3]))[2]);
		String[] productRow = server.row("product", id(row[4]));
		item.setProduct(fill(new Product(), productRow));
		item.getProduct().setProductGroup(fill(new ProductGroup(), server.row("productgroup", id(productRow[2]))));
		return item;
	}

	private RaggedItem raggedItem(long itemID, long ragReasonID) {
		RaggedItem item = item(server.row("item", itemID), new RaggedItem());
		item.setRagReason(fill(new RagReason(), server.row("ragreason", ragReasonID)));
		return item;
	}

	private boolean isReturned(String[] itemRow) {
		return server.rows("return").stream().anyMatch(r -> r[2].equals(itemRow[1]));
	}

	public List<DTOItemDetailsRouteReturns> getItemsReturned(long routeControlID, long languageID, boolean showRouteCode) {
		return server.rows("return").stream().filter(r -> id(r[3]) == routeControlID).map(r -> {
			String[] itemRow = server.row("item", id(r[2]));
			UniqueItem item = item(itemRow, new UniqueItem());
			return new DTOItemDetailsRouteReturns(item.getPrimaryID(), item.getProduct().getDescription(), item.getCustomer().getName(),
					showRouteCode ? server.row("routecontrol", id(itemRow[5]))[2] : null);
		}).collect(Collectors.toList());
	}

	public List<CustomerRagReason> getAllCustomerRagReasons(SelectionCriteria sc) throws ServerArchipelException {
		return server.rows("customerragreason").stream().filter(r -> matches(sc, Map.of("id", id(r[1]), "customerid", id(r[2])))).map(r -> {
			CustomerRagReason customerRagReason = new CustomerRagReason();
			customerRagReason.setID(id(r[1]));
			customerRagReason.setRagReason(fill(new RagReason(), server.row("ragreason", id(r[3]))));
			return customerRagReason;
		}).collect(Collectors.toList());
	}

	public <T> List<T> genericGetAll(SelectionCriteria sc, Class<T> type) throws ServerArchipelException {
		return server.rows(type.getSimpleName().toLowerCase()).stream().filter(r -> matches(sc, Map.of("id", id(r[1]), "active", r[2])))
				.map(r -> type.cast(fill(new RagReason(), r))).collect(Collectors.toList());
	}

	public int getExpectedItems(long routeControlID) {
		return (int) server.rows("item").stream().filter(r -> id(r[5]) == routeControlID).count();
	}

	public int getReturnedItems(long routeControlID) {
		return (int) server.rows("return").stream().filter(r -> id(r[3]) == routeControlID).count();
	}

	public List<DTONumber> getProductsToScan(long routeControlID) {
		Map<Long, DTONumber> productGroups = new LinkedHashMap<>();
		server.rows("item").stream().filter(r -> id(r[5]) == routeControlID && !isReturned(r)).forEach(r -> {
			String[] groupRow = server.row("productgroup", id(server.row("product", id(r[4]))[2]));
			DTONumber dto = productGroups.computeIfAbsent(id(groupRow[1]), ID -> fill(new DTONumber(), groupRow));
			dto.setNumber(dto.getNumber() + 1);
		});
		return new ArrayList<>(productGroups.values());
	}

	private String[] itemRow(String barcode) throws ServerArchipelException {
		return server.rows("item").stream().filter(r -> r[2].equals(barcode)).findFirst()
				.orElseThrow(() -> new ServerArchipelException("Unknown barcode: " + barcode));
	}

	public boolean isItemOfAnotherRoute(long routeControlID, String barcode) throws ServerArchipelException {
		return id(itemRow(barcode)[5]) != routeControlID;
	}

	public RouteReturnsPO registerRouteReturn(long routeControlID, String barcode) throws ServerArchipelException {
		String[] itemRow = itemRow(barcode);
		String[] raggedRow = server.row("ragged", id(itemRow[1]));
		RouteReturnsPO po = new RouteReturnsPO();
		if (raggedRow != null) {
			po.setRaggedItem(raggedItem(id(itemRow[1]), id(raggedRow[2])));
		} else if (isReturned(itemRow)) {
			throw new ServerArchipelException("Item " + barcode + " has already been returned");
		} else {
			po.setRouteTransactionId(server.nextID());
			server.insert("return", String.valueOf(po.getRouteTransactionId()), itemRow[1], String.valueOf(routeControlID));
			po.setUniqueItemNonPool(item(itemRow, new UniqueItemNonPool()));
		}
		return po;
	}

	public RaggedItem ragItem(long itemID, long ragReasonID) {
		server.insert("ragged", String.valueOf(itemID), String.valueOf(ragReasonID));
		return raggedItem(itemID, ragReasonID);
	}

	private String[] smartBarcodeRow(String barcode) {
		return server.rows("smartbarcode").stream().filter(r -> r[2].equals(barcode)).findFirst().orElse(null);
	}

	public SelectionSteps getSmartBarcodeFirstStep(String barcode) {
		String[] row = smartBarcodeRow(barcode);
		return row == null ? null : id(row[4]) == 0 ? SelectionSteps.SELECT_WEARER_EMPLOYMENT
				: id(row[5]) == 0 ? SelectionSteps.SELECT_WEARER_INVENTORY_PRODUCT : SelectionSteps.SELECT_WEARER_INVENTORY_SIZE;
	}

	private long[] smartBarcodeFilter(String barcode, long wearerID, long productID) {
		String[] row = smartBarcodeRow(barcode);
		return new long[] {id(row[3]), id(row[4]) > 0 ? id(row[4]) : wearerID, id(row[5]) > 0 ? id(row[5]) : productID};
	}

	private Stream<String[]> smartBarcodeItems(long[] filter) {
		return server.rows("item").stream().filter(r -> id(r[3]) == filter[0] && id(r[6]) > 0 && !isReturned(r)
				&& (filter[1] == 0 || id(r[6]) == filter[1]) && (filter[2] == 0 || id(r[4]) == filter[2]));
	}

	public List<DTOCodeDouble> getSmartBarcodeChoices(String barcode, long wearerID, long productID) {
		long[] filter = smartBarcodeFilter(barcode, wearerID, productID);
		int column = filter[1] == 0 ? 6 : filter[2] == 0 ? 4 : 7;
		Map<Long, DTOCodeDouble> choices = new LinkedHashMap<>();
		smartBarcodeItems(filter).forEach(r -> {
			String table = column == 6 ? "wearer" : column == 4 ? "product" : "size";
			DTOCodeDouble dto = choices.computeIfAbsent(id(r[column]), ID -> fill(new DTOCodeDouble(), server.row(table, ID)));
			dto.setValue(dto.getValue() + 1);
		});
		return new ArrayList<>(choices.values());
	}

	public List<DTOSmartBarcodeInfoRouteReturns> getSmartBarcodeItems(String barcode, long wearerID, long productID, long sizeID) {
		return smartBarcodeItems(smartBarcodeFilter(barcode, wearerID, productID)).filter(r -> id(r[7]) == sizeID).map(r -> {
			DTOSmartBarcodeInfoRouteReturns dto = new DTOSmartBarcodeInfoRouteReturns();
			dto.setID(id(r[1]));
			dto.setCode(r[2]);
			dto.setDescription(server.row("routecontrol", id(r[5]))[2]);
			return dto;
		}).collect(Collectors.toList());
	}
}
