/*
 * Checks that creating SnmpUtilsWebClientRouteReturns reports this JVM to the SNMPAgent singleton,
 * named WEBCLIENTROUTERETURNS with state 1 and a trap, that a second instance is refused, and that
 * stop reports state 2.
 */
package obvatia.webapp.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import obvatia.snmp.agent.SNMPAgent;
import obvatia.snmp.agent.SNMPValuesDTO;
import obvatia.util.SingletonException;

import java.lang.management.ManagementFactory;

import org.junit.jupiter.api.Test;

public class SnmpUtilsWebClientRouteReturnsTest {

	@Test
	public void reportsThisJvmToTheAgentOncePerAgentType() throws Exception {
		SnmpUtilsWebClientRouteReturns snmpUtils = new SnmpUtilsWebClientRouteReturns(() -> 0, "/routereturns");
		SNMPValuesDTO values = SNMPAgent.getInstance().getWebClientRouteReturnsInfo();
		assertEquals("WEBCLIENTROUTERETURNS", values.getName());
		assertEquals(1, values.getState());
		assertEquals(true, values.isSendTrap());
		// Maximum heap is expected in whole MiB: the byte value divided by 1024 * 1024, with the
		// remainder dropped.
		assertEquals(ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getMax() / (1024 * 1024), values.getMaxHeapMemory());
		assertThrows(SingletonException.class, () -> new SnmpUtilsWebClientRouteReturns(() -> 0, "/routereturns"));
		snmpUtils.stop();
		assertEquals(2, SNMPAgent.getInstance().getWebClientRouteReturnsInfo().getState());
	}
}
