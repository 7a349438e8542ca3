package com.unity3d.mediation.waterfallservice;

import java.util.ArrayList;
import java.util.List;

/** An ad unit's waterfall: its id and line items in the order they are tried. */
public class Waterfall {
    public String id;
    public List<LineItem> lineItems = new ArrayList<>();
}
