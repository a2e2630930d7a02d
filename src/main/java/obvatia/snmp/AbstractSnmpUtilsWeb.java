/*
 * Reports application health to an SNMP agent: heap and non-heap memory in MB, process CPU percent
 * and the servlet's self-test status. The constructor claims the agent type in a JVM-wide set,
 * reports once as running, then reports again every 60 seconds. stop cancels the schedule, sends a
 * final stopped report and releases the type, so a new reporter can claim it. Subclasses decide
 * how setAppInfo passes the values on.
 */
package obvatia.snmp;

import obvatia.snmp.agent.SNMPAgent;
import obvatia.util.AbsSnmpAgentType;
import obvatia.util.IAbsSnmpEnabledServlet;
import obvatia.util.SingletonException;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.sun.management.OperatingSystemMXBean;

public abstract class AbstractSnmpUtilsWeb {

	public static final int STATE_RUNNING = 1;
	public static final int STATE_STOPPED = 2;
	private static final long INTERVAL_SECONDS = 60;
	private static final int MB = 1024 * 1024;
	private static final Set<AbsSnmpAgentType> RUNNING_AGENT_TYPES = ConcurrentHashMap.newKeySet();

	protected SNMPAgent snmpAgent = SNMPAgent.getInstance();
	private final IAbsSnmpEnabledServlet servlet;
	private final AbsSnmpAgentType agentType;
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private int lastState;

	protected AbstractSnmpUtilsWeb(IAbsSnmpEnabledServlet servlet, AbsSnmpAgentType agentType, String webAppPath) throws SingletonException {
		// Set.add returns false for a type already claimed, so only one reporter per agent type
		// runs at a time.
		if (!RUNNING_AGENT_TYPES.add(agentType)) {
			throw new SingletonException("SNMP reporting of " + agentType + " runs already");
		}
		this.servlet = servlet;
		this.agentType = agentType;
		report(STATE_RUNNING);
		scheduler.scheduleAtFixedRate(() -> report(STATE_RUNNING), INTERVAL_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS);
	}

	protected abstract void setAppInfo(boolean sendTrap, int state, String name,
			int memoryInUse, int selfTestStatus, int maxHeapMemory,
			int maxPermGenMemory, int permGenMemory, int cpuUsage);

	/**
	 * Synchronized because the scheduler thread and stop can both call it.
	 */
	private synchronized void report(int state) {
		MemoryUsage heap = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
		MemoryUsage nonHeap = ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage();
		OperatingSystemMXBean os = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		// A trap is requested only when the state differs from the previous report. lastState
		// starts at 0, so the first running report sends one. Example: 536870912 bytes used
		// divided by 1048576 gives 512, and a CPU load of 0.237 rounds to 24.
		setAppInfo(state != lastState, state, agentType.name(), (int) (heap.getUsed() / MB), servlet.getSelfTestStatus(),
				(int) (heap.getMax() / MB), (int) (nonHeap.getMax() / MB), (int) (nonHeap.getUsed() / MB),
				(int) Math.round(os.getProcessCpuLoad() * 100));
		lastState = state;
	}

	public void stop() {
		scheduler.shutdownNow();
		report(STATE_STOPPED);
		RUNNING_AGENT_TYPES.remove(agentType);
	}
}
