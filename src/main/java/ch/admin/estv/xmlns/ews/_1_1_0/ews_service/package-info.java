/**
 * The EWS 1.1.0 service (ESTV eWertschriften): its port, client and request and response types,
 * written in the project after the form of wsimport output: only the operations and members the
 * program uses.
 */
@XmlSchema(namespace = "http://xmlns.estv.admin.ch/ews/1.1.0/ews-service", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.admin.estv.xmlns.ews._1_1_0.ews_service;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
