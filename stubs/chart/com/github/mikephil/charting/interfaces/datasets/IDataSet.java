// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A data set of entries of type T.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
}
