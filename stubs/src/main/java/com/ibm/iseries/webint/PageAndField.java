/*
 * Stand-in for the web interaction runtime's pair of a page and a field, with properties given as
 * "key=value" pairs separated by ';', such as "msgId=*PARM;input=true".
 */
package com.ibm.iseries.webint;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class PageAndField
{
    private String _page;
    private String _field;
    private Hashtable _properties = new Hashtable();

    public PageAndField(String page, String field)
    {
        _page = page;
        _field = field;
    }

    public String getPage()
    {
        return _page;
    }

    public String getField()
    {
        return _field;
    }

    public void setProperties(String properties)
    {
        _properties.clear();
        if (properties == null)
            return;
        StringTokenizer pairs = new StringTokenizer(properties, ";");
        while (pairs.hasMoreTokens())
        {
            String pair = pairs.nextToken();
            int index = pair.indexOf('=');
            if (index > 0)
                _properties.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
        }
    }

    public String getProperty(String key)
    {
        return (String)_properties.get(key);
    }
}
