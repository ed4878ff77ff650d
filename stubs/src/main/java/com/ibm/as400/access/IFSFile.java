/*
 * Stand-in for the host access library's file in the IBM i integrated file system. The stand-in
 * host keeps its objects as resources under /host, laid out by their paths.
 */
package com.ibm.as400.access;

public class IFSFile
{
    /**
     * The resource folder that holds the stand-in host's objects.
     */
    public static final String HOST_ROOT = "/host";

    private String _path;

    public IFSFile(AS400 system, String path)
    {
        _path = path;
    }

    public boolean exists()
    {
        return IFSFile.class.getResource(HOST_ROOT + _path) != null;
    }
}
