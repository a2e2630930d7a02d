package obvatia.server;

import obvatia.bl.ABSModules;
import obvatia.bl.PersistentObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the ABSSolute application server, reached through this proxy: its tables in memory,
 * loaded once from absserver-data.txt or the file named by ABS_SERVER_DATA.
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
		try {
			String data = file != null ? Files.readString(Path.of(file)) : new String(AbsProxy.class.getResourceAsStream("/absserver-data.txt").readAllBytes());
			data.lines().filter(line -> !line.isBlank() && !line.startsWith("#")).map(line -> line.split("\\|")).forEach(row -> {
				if (row[0].equals("routecontrol")) {
					row[3] = LocalDate.now().plusDays(Long.parseLong(row[3])).format(DateTimeFormatter.BASIC_ISO_DATE);
				}
				insert(row);
			});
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

	static <T extends PersistentObject> T fill(T object, String[] row) {
		object.setID(id(row[1]));
		object.setCode(row[row.length - 2]);
		object.setDescription(row[row.length - 1]);
		return object;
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
