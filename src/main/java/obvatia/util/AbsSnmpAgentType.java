/*
 * SNMP agent types; AbstractSnmpUtilsWeb allows one running reporter per type.
 */
package obvatia.util;

public enum AbsSnmpAgentType {
	WEBCLIENTROUTERETURNS
}
