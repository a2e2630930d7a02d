package obvatia.server;

import obvatia.bl.ABSModules;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the ABSSolute application server, reached through this proxy: it keeps the server's
 * tables in memory, loaded once from absserver-data.txt (or the file named by ABS_SERVER_DATA).
 * A row is "table|ID|field|...": routecontrol rows give their driving day relative to the start day.
 */
public class AbsProxy {

	private static final AbsProxy INSTANCE = new AbsProxy();

	private final Map<String, List<String[]>> tables = new ConcurrentHashMap<>();
	private final AtomicLong sequence = new AtomicLong(100000);
	private final ApplicationAccessMgr applicationAccessMgr = new ApplicationAccessMgr(this);
	private final PlantMgr plantMgr = new PlantMgr(this);
	private final BillingMgr billingMgr = new BillingMgr(this);
	private final ScanMgr scanMgr = new ScanMgr(this);

	private AbsProxy() {
		String file = System.getenv("ABS_SERVER_DATA");
		try (BufferedReader reader = file != null ? Files.newBufferedReader(Path.of(file))
				: new BufferedReader(new InputStreamReader(AbsProxy.class.getResourceAsStream("/absserver-data.txt"), StandardCharsets.UTF_8))) {
			for (String line : reader.lines().filter(l -> !l.isBlank() && !l.startsWith("#")).collect(Collectors.toList())) {
				String[] row = line.split("\\|", -1);
				if (row[0].equals("routecontrol")) {
					row[3] = LocalDate.now().plusDays(Long.parseLong(row[3])).format(DateTimeFormatter.BASIC_ISO_DATE);
				}
				insert(row);
			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	public static AbsProxy getInstance() {
		return INSTANCE;
	}

	List<String[]> rows(String table) {
		return tables.computeIfAbsent(table, t -> new CopyOnWriteArrayList<>());
	}

	String[] row(String table, long ID) {
		return rows(table).stream().filter(r -> id(r[1]) == ID).findFirst().orElse(null);
	}

	void insert(String... row) {
		rows(row[0]).add(row);
	}

	long nextID() {
		return sequence.incrementAndGet();
	}

	static long id(String value) {
		return Long.parseLong(value);
	}

	public boolean hasModule(ABSModules module) {
		return rows("module").stream().anyMatch(r -> r[1].equals(module.name()));
	}

	public int getIntegerSettingValue(String name) {
		return rows("setting").stream().filter(r -> r[1].equals(name)).mapToInt(r -> Integer.parseInt(r[2])).findFirst().orElse(0);
	}

	public ApplicationAccessMgr getApplicationAccessMgr() {
		return applicationAccessMgr;
	}

	public PlantMgr getPlantMgr() {
		return plantMgr;
	}

	public BillingMgr getBillingMgr() {
		return billingMgr;
	}

	public ScanMgr getScanMgr() {
		return scanMgr;
	}
}
