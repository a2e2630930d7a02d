package obvatia.server;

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
import obvatia.dto.DTONumber;
import obvatia.dto.scan.DTOItemDetailsRouteReturns;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Stand-in for the ABSSolute server's scan manager: items, their returns on route controls, rag reasons.
 */
public class ScanMgr {

	private final AbsProxy server;

	ScanMgr(AbsProxy server) {
		this.server = server;
	}

	private static boolean matches(SelectionCriteria sc, Map<String, Object> fields) {
		for (Object[] condition : sc.getConditions()) {
			Object value = fields.get(condition[0]);
			boolean match = (int) condition[1] == SelectionCriteria.IN ? ((Collection<?>) condition[2]).contains(value)
					: Objects.equals(String.valueOf(condition[2]), String.valueOf(value));
			if (!match) {
				return false;
			}
		}
		return true;
	}

	private <T extends UniqueItem> T item(String[] row, T item) {
		item.setID(id(row[1]));
		item.setPrimaryID(row[2]);
		Customer customer = new Customer();
		customer.setID(id(row[3]));
		customer.setName(server.row("customer", customer.getID())[2]);
		item.setCustomer(customer);
		String[] productRow = server.row("product", id(row[4]));
		Product product = PlantMgr.fill(new Product(), productRow);
		product.setProductGroup(PlantMgr.fill(new ProductGroup(), server.row("productgroup", id(productRow[2]))));
		item.setProduct(product);
		return item;
	}

	private RaggedItem raggedItem(String[] itemRow, String[] raggedRow) {
		RaggedItem item = item(itemRow, new RaggedItem());
		item.setRagReason(PlantMgr.fill(new RagReason(), server.row("ragreason", id(raggedRow[2]))));
		return item;
	}

	private List<String[]> returns(long itemID) {
		return server.rows("return").stream().filter(r -> id(r[2]) == itemID).collect(Collectors.toList());
	}

	public List<DTOItemDetailsRouteReturns> getItemsReturned(long routeControlID, long languageID, boolean showRouteCode) {
		List<DTOItemDetailsRouteReturns> list = new ArrayList<>();
		for (String[] returned : server.rows("return")) {
			if (id(returned[3]) == routeControlID) {
				String[] itemRow = server.row("item", id(returned[2]));
				UniqueItem item = item(itemRow, new UniqueItem());
				DTOItemDetailsRouteReturns dto = new DTOItemDetailsRouteReturns();
				dto.setPrimaryID(item.getPrimaryID());
				dto.setProductDescription(item.getProduct().getDescription());
				dto.setCustomerName(item.getCustomer().getName());
				dto.setRouteCode(showRouteCode ? server.row("routecontrol", id(itemRow[5]))[2] : null);
				list.add(dto);
			}
		}
		return list;
	}

	public List<CustomerRagReason> getAllCustomerRagReasons(SelectionCriteria sc) throws ServerArchipelException {
		List<CustomerRagReason> list = new ArrayList<>();
		for (String[] row : server.rows("customerragreason")) {
			if (matches(sc, Map.of("id", id(row[1]), "customerid", id(row[2])))) {
				CustomerRagReason customerRagReason = new CustomerRagReason();
				customerRagReason.setID(id(row[1]));
				customerRagReason.setCustomerID(id(row[2]));
				customerRagReason.setRagReason(PlantMgr.fill(new RagReason(), server.row("ragreason", id(row[3]))));
				list.add(customerRagReason);
			}
		}
		return list;
	}

	public <T> List<T> genericGetAll(SelectionCriteria sc, Class<T> type) throws ServerArchipelException {
		List<T> list = new ArrayList<>();
		for (String[] row : server.rows(type.getSimpleName().toLowerCase())) {
			if (matches(sc, Map.of("id", id(row[1]), "active", row[2]))) {
				RagReason ragReason = PlantMgr.fill(new RagReason(), row);
				ragReason.setActive(row[2]);
				list.add(type.cast(ragReason));
			}
		}
		return list;
	}

	public int getExpectedItems(long routeControlID) {
		return (int) server.rows("item").stream().filter(r -> id(r[5]) == routeControlID).count();
	}

	public int getReturnedItems(long routeControlID) {
		return (int) server.rows("return").stream().filter(r -> id(r[3]) == routeControlID).count();
	}

	public List<DTONumber> getProductsToScan(long routeControlID) {
		Map<Long, DTONumber> productGroups = new LinkedHashMap<>();
		for (String[] row : server.rows("item")) {
			if (id(row[5]) == routeControlID && returns(id(row[1])).isEmpty()) {
				ProductGroup group = item(row, new UniqueItem()).getProduct().getProductGroup();
				DTONumber dto = productGroups.computeIfAbsent(group.getID(), groupID -> new DTONumber());
				dto.setID(group.getID());
				dto.setDescription(group.getDescription());
				dto.setNumber(dto.getNumber() + 1);
			}
		}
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
		long itemID = id(itemRow[1]);
		RouteReturnsPO po = new RouteReturnsPO();
		String[] raggedRow = server.row("ragged", itemID);
		if (raggedRow != null) {
			po.setRaggedItem(raggedItem(itemRow, raggedRow));
			return po;
		}
		if (!returns(itemID).isEmpty()) {
			throw new ServerArchipelException("Item " + barcode + " has already been returned");
		}
		po.setRouteTransactionId(server.nextID());
		server.insert("return", String.valueOf(po.getRouteTransactionId()), String.valueOf(itemID), String.valueOf(routeControlID));
		po.setUniqueItemNonPool(item(itemRow, new UniqueItemNonPool()));
		return po;
	}

	public RaggedItem ragItem(long itemID, long ragReasonID) {
		String[] raggedRow = {"ragged", String.valueOf(itemID), String.valueOf(ragReasonID)};
		server.insert(raggedRow);
		return raggedItem(server.row("item", itemID), raggedRow);
	}
}
