/*
 * Creates the JAX-WS client from a WSDL URL and a service name, and hands out the typed Ews port.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The client of the EWS service, built from the service's WSDL address.
 */
@WebServiceClient(name = "EwsService", targetNamespace = Ews.NS)
public class EwsService extends Service {

    public EwsService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "EwsSoap11")
    public Ews getEwsSoap11() {
        // The port name must match the port named in the WSDL, or getPort throws a
        // WebServiceException.
        return super.getPort(new QName(Ews.NS, "EwsSoap11"), Ews.class);
    }
}
