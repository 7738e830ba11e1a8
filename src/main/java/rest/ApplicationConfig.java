/*
 * Activates JAX-RS, mounting the application's resources under the webresources base path.
 */
package rest;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

@ApplicationPath("webresources")
public class ApplicationConfig extends Application {
}
