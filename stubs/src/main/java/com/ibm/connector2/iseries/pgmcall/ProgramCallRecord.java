/*
 * Stand-in for the connector's program call record: the parameters of one call of an IBM i
 * program, each kept by its dotted path, such as "GETDATA.CUSTNOI".
 */
package com.ibm.connector2.iseries.pgmcall;

import java.util.Hashtable;

public class ProgramCallRecord
{
    private Hashtable _values = new Hashtable();

    public Object getValue(String path)
    {
        return _values.get(path);
    }

    public void setValue(String path, Object value)
    {
        _values.put(path, value);
    }
}
