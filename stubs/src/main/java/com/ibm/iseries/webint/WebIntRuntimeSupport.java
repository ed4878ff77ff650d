/*
 * Stand-in for the web interaction runtime's per-session support: one instance a session, kept as
 * the session attribute "WebIntRuntimeSupport". It holds the trace of the current request, which
 * saveTraceToSession puts into the session attribute "WebIntErrorTrace" for the error page.
 */
package com.ibm.iseries.webint;

import javax.servlet.http.HttpSession;

public class WebIntRuntimeSupport
{
    public static final String SESSION_KEY = "WebIntRuntimeSupport";
    public static final String TRACE_KEY = "WebIntErrorTrace";

    private HttpSession _session;
    private boolean _bTraceOn = false;
    private StringBuffer _trace = new StringBuffer();
    private String _jobNumber = null;
    private String _invalidateSession = null;
    private String _cleanupPgmName = null;
    private String _cleanupSrvpgmName = null;
    private String _cleanupEntryPointName = null;

    /**
     * Returns the session's instance; when it has none, a new one if create is true, else null.
     */
    public static WebIntRuntimeSupport getInstance(HttpSession session, boolean create)
    {
        WebIntRuntimeSupport rtSupport = (WebIntRuntimeSupport)session.getAttribute(SESSION_KEY);
        if (rtSupport == null && create)
        {
            rtSupport = new WebIntRuntimeSupport();
            session.setAttribute(SESSION_KEY, rtSupport);
        }
        if (rtSupport != null)
            rtSupport._session = session;
        return rtSupport;
    }

    public void setCleanupPgmName(String name)
    {
        _cleanupPgmName = name;
    }

    public void setCleanupSrvpgmName(String name)
    {
        _cleanupSrvpgmName = name;
    }

    public void setCleanupEntryPointName(String name)
    {
        _cleanupEntryPointName = name;
    }

    public void setTraceOn(boolean bFlag)
    {
        _bTraceOn = bFlag;
    }

    public boolean isTraceOn()
    {
        return _bTraceOn;
    }

    public void resetTrace()
    {
        _trace.setLength(0);
    }

    public void appendErrorTrace(String text)
    {
        _trace.append(text).append("\r\n");
    }

    public void saveTraceToSession()
    {
        _session.setAttribute(TRACE_KEY, _trace.toString());
    }

    public void setJobNumber(String jobNumber)
    {
        _jobNumber = jobNumber;
    }

    public void setInvalidateSession(String flag)
    {
        _invalidateSession = flag;
    }
}
