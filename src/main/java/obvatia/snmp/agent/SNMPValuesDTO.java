/*
 * Serializable holder for one SNMP status report. It mirrors the parameters of setAppInfo: trap
 * flag, state, name, memory figures, self-test status and CPU usage. Several fields have only
 * setters and are read back only through toString.
 */
package obvatia.snmp.agent;

import java.io.Serializable;

public class SNMPValuesDTO implements Serializable {

	private boolean sendTrap;
	private int state;
	private String name;
	private int memoryInUse;
	private int selfTestStatus;
	private int maxHeapMemory;
	private int maxPermGenMemory;
	private int permGenMemory;
	private int cpuUsage;

	public boolean isSendTrap() {
		return sendTrap;
	}

	public void setSendTrap(boolean sendTrap) {
		this.sendTrap = sendTrap;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMemoryInUse(int memoryInUse) {
		this.memoryInUse = memoryInUse;
	}

	public void setSelfTestStatus(int selfTestStatus) {
		this.selfTestStatus = selfTestStatus;
	}

	public int getMaxHeapMemory() {
		return maxHeapMemory;
	}

	public void setMaxHeapMemory(int maxHeapMemory) {
		this.maxHeapMemory = maxHeapMemory;
	}

	public void setMaxPermGenMemory(int maxPermGenMemory) {
		this.maxPermGenMemory = maxPermGenMemory;
	}

	public void setPermGenMemory(int permGenMemory) {
		this.permGenMemory = permGenMemory;
	}

	public void setCpuUsage(int cpuUsage) {
		this.cpuUsage = cpuUsage;
	}

	@Override
	public String toString() {
		// Produces a one-line summary without the trap flag, e.g. "WEBCLIENTROUTERETURNS: state 1,
		// self test 0, heap 512/4096 MB, non-heap 80/256 MB, CPU 24%".
		return name + ": state " + state + ", self test " + selfTestStatus + ", heap " + memoryInUse + "/" + maxHeapMemory
				+ " MB, non-heap " + permGenMemory + "/" + maxPermGenMemory + " MB, CPU " + cpuUsage + "%";
	}
}
