/*
 * Result of registering a scanned barcode on a route. The controller counts the scan only when the
 * non-pool item is set. After ragging, it stores the ragged item here and clears the non-pool one.
 */
package obvatia.bl.scan;

import java.io.Serializable;

public class RouteReturnsPO implements Serializable {

	private UniqueItemNonPool uniqueItemNonPool;
	private RaggedItem raggedItem;
	private long routeTransactionId;

	public UniqueItemNonPool getUniqueItemNonPool() {
		return uniqueItemNonPool;
	}

	public void setUniqueItemNonPool(UniqueItemNonPool uniqueItemNonPool) {
		this.uniqueItemNonPool = uniqueItemNonPool;
	}

	public RaggedItem getRaggedItem() {
		return raggedItem;
	}

	public void setRaggedItem(RaggedItem raggedItem) {
		this.raggedItem = raggedItem;
	}

	public long getRouteTransactionId() {
		return routeTransactionId;
	}

	public void setRouteTransactionId(long routeTransactionId) {
		this.routeTransactionId = routeTransactionId;
	}
}
