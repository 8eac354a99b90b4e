/*
 * Declares the SOAP port that the JAX-WS runtime turns into a proxy. It has four request-response
 * operations in document style with BARE parameters, so each request object is itself the message
 * body and each response object is the whole reply. The element names in @WebParam and @WebResult
 * match the @XmlRootElement names of those classes, and every name lives in the NS namespace.
 */
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The port of the EWS service: search of securities (and currency notes), countries and exchange
 * rates, and the income calculation of a holding (IUP).
 */
@WebService(name = "Ews", targetNamespace = Ews.NS)
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Ews {

    /**
     * An interface constant, so it is implicitly public static final. EwsService uses it to build
     * both the client name and the port name.
     */
    String NS = "http://xmlns.estv.admin.ch/ews/1.1.0/ews-service";

    @WebMethod
    @WebResult(name = "searchSecurityResponse", targetNamespace = NS, partName = "parameters")
    SearchSecurityResponse searchSecurity(
            @WebParam(name = "searchSecurityRequest", targetNamespace = NS, partName = "parameters") SearchSecurityRequest request);

    @WebMethod
    @WebResult(name = "searchCountryResponse", targetNamespace = NS, partName = "parameters")
    SearchCountryResponse searchCountry(
            @WebParam(name = "searchCountryRequest", targetNamespace = NS, partName = "parameters") SearchCountryRequest request);

    @WebMethod
    @WebResult(name = "searchExchangeRateResponse", targetNamespace = NS, partName = "parameters")
    SearchExchangeRateResponse searchExchangeRate(
            @WebParam(name = "searchExchangeRateRequest", targetNamespace = NS, partName = "parameters") SearchExchangeRateRequest request);

    @WebMethod
    @WebResult(name = "calcSecurityResponse", targetNamespace = NS, partName = "parameters")
    CalcSecurityResponse calcSecurity(
            @WebParam(name = "calcSecurityRequest", targetNamespace = NS, partName = "parameters") CalcSecurityRequest request);
}
