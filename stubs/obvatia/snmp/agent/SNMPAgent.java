package obvatia.snmp.agent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the ABSSolute SNMP agent: keeps the last values each web client reported and logs them; a trap is a log line.
 */
public class SNMPAgent {

	private static final Logger LOGGER = LogManager.getLogger();
	private static final SNMPAgent INSTANCE = new SNMPAgent();

	private volatile SNMPValuesDTO webClientRouteReturnsInfo;

	public static SNMPAgent getInstance() {
		return INSTANCE;
	}

	public SNMPValuesDTO getWebClientRouteReturnsInfo() {
		return webClientRouteReturnsInfo;
	}

	public void setWebClientRouteReturnsInfo(SNMPValuesDTO values) {
		webClientRouteReturnsInfo = values;
		LOGGER.info("SNMP values {}", values);
		if (values.isSendTrap()) {
			LOGGER.info("SNMP trap: {} state changed to {}", values.getName(), values.getState());
		}
	}
}
