package obvatia.server;

import static obvatia.server.AbsProxy.fill;
import static obvatia.server.AbsProxy.id;

import obvatia.bl.applicationaccess.SystemUser;
import obvatia.bl.customer.Language;
import obvatia.dto.DTOCode;
import obvatia.exceptions.ServerArchipelException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the ABSSolute server's application access manager: users, workstations and the server's host.
 */
public class ApplicationAccessMgr {

	private static final Logger LOGGER = LogManager.getLogger();

	private final AbsProxy server;

	ApplicationAccessMgr(AbsProxy server) {
		this.server = server;
	}

	public SystemUser login(String login, String password) throws ServerArchipelException {
		String[] row = server.rows("user").stream().filter(r -> r[2].equals(login) && r[3].equals(password)).findFirst()
				.orElseThrow(() -> new ServerArchipelException("Wrong user name or password"));
		SystemUser user = new SystemUser();
		user.setID(id(row[1]));
		user.setLanguage(fill(new Language(), server.row("language", id(row[4]))));
		return user;
	}

	public void logout(long userID) {
		LOGGER.info("User {} logged out", server.row("user", userID)[2]);
	}

	public List<DTOCode> getAllWorkstations() {
		return server.rows("workstation").stream().map(r -> new DTOCode(id(r[1]), r[2])).collect(Collectors.toList());
	}

	public DTOCode addWorkstation(String code) {
		DTOCode workstation = new DTOCode(server.nextID(), code);
		server.insert("workstation", String.valueOf(workstation.getID()), code);
		return workstation;
	}

	public String getApplicationServerHostname() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException ex) {
			return InetAddress.getLoopbackAddress().getHostName();
		}
	}
}
