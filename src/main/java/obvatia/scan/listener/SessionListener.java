/*
 * Logs each HTTP session creation and destruction to the server log, framing every entry with
 * separator lines. On destruction it first asks Utils to log out from the ABSSolute server and end
 * the conversation for that session. An exception from that logout is logged and does not stop the
 * destroy message from being written.
 */
package obvatia.scan.listener;

import obvatia.x.util.Utils;

import jakarta.servlet.annotation.WebListener;
import jakarta.servlet.http.HttpSessionEvent;
import jakarta.servlet.http.HttpSessionListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This WebListener writes log messages into the server logs when the HTTP session is created or destroyed.
 */
@WebListener
public class SessionListener implements HttpSessionListener {
  private static final Logger LOGGER = LogManager.getLogger();
  
  @Override
  public void sessionCreated(HttpSessionEvent httpSessionEvent) {
    LOGGER.info("************************************************");
    LOGGER.info("HTTP session CREATED: {}", httpSessionEvent.getSession().getId());
    LOGGER.info("************************************************");
  }
  
  @Override
  public void sessionDestroyed(HttpSessionEvent httpSessionEvent) {
    LOGGER.info("************************************************");
    try {
      // The logout runs before the session id is logged, while the session object passed by the
      // container is still available to Utils.
      Utils.logoutFromAbsServerAndEndConversation(httpSessionEvent.getSession());
      LOGGER.info("Logged out from ABSSolute server OK");
    } catch (Exception e) {
      LOGGER.error(e);
    }
    LOGGER.info("HTTP session DESTROYED: {}", httpSessionEvent.getSession().getId());
    LOGGER.info("************************************************");
  }
}
