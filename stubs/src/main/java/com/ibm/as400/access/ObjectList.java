/*
 * Stand-in for the host access library's list of IBM i objects by library, name and type. It lists
 * the one object of the stand-in host that has that name, if there is one.
 */
package com.ibm.as400.access;

import java.util.Enumeration;
import java.util.Vector;

public class ObjectList
{
    private QSYSObjectPathName _pathName;
    private AS400 _system;

    public ObjectList(AS400 system, String library, String object, String type)
    {
        _system = system;
        // The type comes as "*MSGF", the path holds it as ".MSGF".
        _pathName = new QSYSObjectPathName(library, object, type.substring(1));
    }

    public Enumeration getObjects()
    {
        Vector objects = new Vector();
        if (new IFSFile(_system, _pathName.getPath()).exists())
            objects.add(_pathName);
        return objects.elements();
    }
}
