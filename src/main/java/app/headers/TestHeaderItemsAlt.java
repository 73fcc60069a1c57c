/*
 * Builds a single-row chart list holding only a "Test header" header row.
 */
package app.headers;

import app.chart.ItemInfo;

public class TestHeaderItemsAlt 
{
	public static ItemInfo[] build()      
	{
		ItemInfo[] chartItems = new ItemInfo[1];
		int i = 0;
		chartItems[i] = new ItemInfo();
		chartItems[i++].setHeaderTitle("Test header");

		return chartItems;
	}
}
