// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.support.lastchange.LastChangeParser.
package org.fourthline.cling.support.lastchange;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Parses LastChange XML: {@code <Event><InstanceID val="0"><Volume channel="Master" val="20"/>...}.
 * Subclasses turn each variable element into a typed value.
 */
public abstract class LastChangeParser {

    public LastChange parse(String xml) throws Exception {
        if (xml == null || xml.trim().isEmpty()) {
            throw new IllegalArgumentException("Null or empty XML");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Element event = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
        LastChange lastChange = new LastChange();
        for (Element instance : children(event)) {
            if (!"InstanceID".equals(localName(instance))) {
                continue;
            }
            InstanceID instanceID = new InstanceID(Long.parseLong(instance.getAttribute("val").trim()));
            for (Element variable : children(instance)) {
                // Every child element of an InstanceID becomes a value here, as text unless a
                // subclass overrides createValue; Cling builds only the evented variables a parser
                // declares and skips other elements.
                EventedValue value = createValue(localName(variable), variable);
                if (value != null) {
                    instanceID.getValues().add(value);
                }
            }
            lastChange.getInstanceIDs().add(instanceID);
        }
        return lastChange;
    }

    /**
     * Makes the value of one variable element; the default keeps its "val" attribute as text.
     */
    protected EventedValue createValue(String name, Element element) {
        return new EventedValue<>(name, element.getAttribute("val"));
    }

    private static String localName(Element element) {
        return element.getLocalName() != null ? element.getLocalName() : element.getTagName();
    }

    private static List<Element> children(Element parent) {
        List<Element> result = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                result.add((Element) nodes.item(i));
            }
        }
        return result;
    }
}
