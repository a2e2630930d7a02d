/*
 * Converts route controls in a JSF select to ID strings and back into new RouteControl instances
 * holding only the parsed ID.
 */
package obvatia.scan.converters;

import obvatia.bl.billing.RouteControl;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.FacesConverter;

@FacesConverter("SelectRouteControlConvertor")
public class SelectRouteControlConvertor implements Converter {

    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {
        if ("".equals(string)) {
            return null;
        } else {
            return new RouteControl(Long.parseLong(string));
        }
    }

    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        } else if (o instanceof RouteControl) {
            RouteControl obj = (RouteControl) o;
            // A route control without a route renders as an empty string, which getAsObject maps
            // back to null; any other object renders through String.valueOf.
            return obj.getRoute() != null ? String.valueOf(obj.getID()) : "";
        } else {
            return String.valueOf(o);
        }
    }
}
