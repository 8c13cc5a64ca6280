package com.quatetix.note.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for a list of UpinputInfo entries.
 */
public class UpinputInfoObject {
    
    private List<UpinputInfo> instApps;
    
    /**
     * The list starts empty rather than null.
     */
    public UpinputInfoObject() {
        instApps = new ArrayList<UpinputInfo>();
    }
    
    /**
     * Returns the held list itself, not a copy.
     */
    public List<UpinputInfo> getInstApps() {
        return instApps;
    }
    
    public void setInstApps(List<UpinputInfo> instApps) {
        this.instApps = instApps;
    }
    
}
