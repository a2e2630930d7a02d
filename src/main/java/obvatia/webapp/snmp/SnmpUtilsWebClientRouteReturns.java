/*
 * Adapts the shared SNMP web utilities to the route-returns web client: the constructor registers
 * it under its own agent type, and each app-info update is packed into one value object and handed
 * to the agent.
 */
package obvatia.webapp.snmp;

import obvatia.snmp.AbstractSnmpUtilsWeb;
import obvatia.snmp.agent.SNMPValuesDTO;
import obvatia.util.AbsSnmpAgentType;
import obvatia.util.IAbsSnmpEnabledServlet;
import obvatia.util.SingletonException;

public class SnmpUtilsWebClientRouteReturns extends AbstractSnmpUtilsWeb{

	public SnmpUtilsWebClientRouteReturns(IAbsSnmpEnabledServlet webClientRouteReturnsServlet, String webAppPath) throws SingletonException {
		// Servlet and path pass through unchanged; any SingletonException from the superclass
		// propagates to the caller.
		super(webClientRouteReturnsServlet, AbsSnmpAgentType.WEBCLIENTROUTERETURNS, webAppPath);		
		
	}

	@Override
	protected void setAppInfo(boolean sendTrap, int state, String name,
			int memoryInUse, int selfTestStatus, int maxHeapMemory,
			int maxPermGenMemory, int permGenMemory, int cpuUsage) {
		// A fresh DTO per call means no field carries over from an earlier update.
		SNMPValuesDTO snmpValuesDTO = new SNMPValuesDTO();
		snmpValuesDTO.setSendTrap(sendTrap);
		snmpValuesDTO.setState(state);
		snmpValuesDTO.setName(name);
		snmpValuesDTO.setMemoryInUse(memoryInUse);
		snmpValuesDTO.setSelfTestStatus(selfTestStatus);
		snmpValuesDTO.setMaxHeapMemory(maxHeapMemory);
		snmpValuesDTO.setMaxPermGenMemory(maxPermGenMemory);
		snmpValuesDTO.setPermGenMemory(permGenMemory);
		snmpValuesDTO.setCpuUsage(cpuUsage);
		// snmpAgent is inherited; every field is set before this hand-off.
		snmpAgent.setWebClientRouteReturnsInfo(snmpValuesDTO);
		
	}		

}
