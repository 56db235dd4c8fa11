// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.support.lastchange.EventedValue.
package org.fourthline.cling.support.lastchange;

/**
 * One state variable named in a LastChange event, with its value.
 */
public class EventedValue<V> {

    private final String name;
    private final V value;

    public EventedValue(String name, V value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public V getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
