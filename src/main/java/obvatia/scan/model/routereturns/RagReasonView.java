/*
 * Session-scoped bean that keeps a list of rag reasons and the one currently chosen.
 * loadRagReasonList refills the list from the scan manager. It first fetches the customer's own
 * rag-reason links, and if there are any it loads only those reasons by id; otherwise it loads
 * every active reason.
 */
package obvatia.scan.model.routereturns;

import obvatia.bl.scan.CustomerRagReason;
import obvatia.bl.scan.RagReason;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;
import obvatia.x.util.Utils;

import jakarta.annotation.PostConstruct;
import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@Named
@SessionScoped
public class RagReasonView implements Serializable {

  private RagReason ragReason;
  private List<RagReason> ragReasonList;

  @PostConstruct
  public void postConstruct() {
    // Starts as an empty list so that loadRagReasonList can clear it and add to it.
    ragReasonList = new ArrayList<>();
  }

  public RagReason getRagReason() {
    return ragReason;
  }

  public void setRagReason(RagReason ragReason) {
    this.ragReason = ragReason;
  }


  public List<RagReason> getRagReasonList() {
    return ragReasonList;
  }

  public void setRagReasonList(List<RagReason> ragReasonList) {
    this.ragReasonList = ragReasonList;
  }

  public boolean isRagReasonSelected() {
    return ragReason != null;
  }

  public void loadRagReasonList(long customerID) throws ServerArchipelException {
    // The list is cleared in place, so if either server call below throws ServerArchipelException,
    // the list is left empty.
    ragReasonList.clear();

    SelectionCriteria sc = new SelectionCriteria();
    List<CustomerRagReason> customerRagReasonList = new ArrayList<>();
    // A customer id of zero or less skips the customer lookup, so the list falls back to all
    // active reasons. RouteReturnsForm.getCustomerID returns -1 when it has no customer.
    if (customerID > 0) {
      sc.addCondition("customerid", 1, customerID, 9);
      customerRagReasonList.addAll(Utils.getProxy().getScanMgr().getAllCustomerRagReasons(sc));
    }

    // Restrict to the customer's rag reasons if any, otherwise take all active ones
    sc = new SelectionCriteria();
    if (!customerRagReasonList.isEmpty()) {
      // Collects the ids of the linked reasons; for example, links to reasons 4 and 7 give an IN
      // condition on [4, 7].
      List<Long> rrIDs = customerRagReasonList.stream().map(crr -> crr.getRagReason().getID()).collect(Collectors.toList());
      sc.addCondition("id", SelectionCriteria.IN, rrIDs, 9);
    } else {
      sc.addCondition("active", 1, "Y", 9);
    }
    ragReasonList.addAll(Utils.getProxy().getScanMgr().genericGetAll(sc, RagReason.class));

  }
}
