/*
 * Stand-in for the web interaction runtime's call of an IBM i program. Its connection goes to the
 * host system and user named in the runtime settings; the program runs on the stand-in host, where
 * each program is a class of the package "host" with a static call(ProgramCallRecord).
 */
package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;
import com.ibm.connector.as400.WebIntRuntimeConfig;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionServlet;

public class WebIntProgramCall
{
    private AS400 _as400 = null;
    private WebIntRuntimeSupport _rtSupport = null;
    private String _programName = null;
    private ProgramCallRecord _dataBean = null;

    public WebIntProgramCall(HttpSession session, HttpServletRequest request, HttpServletResponse response,
                             ActionServlet actionServlet, Action action, String projectName)
    {
    }

    public void setRuntimeSupport(WebIntRuntimeSupport rtSupport)
    {
        _rtSupport = rtSupport;
    }

    /**
     * Returns the connection to the host system of the settings, or null when none is set.
     */
    public AS400 getAS400Object()
    {
        if (_as400 == null)
        {
            WebIntRuntimeConfig cfg = new WebIntRuntimeConfig(null, null);
            String systemName = cfg.getSystemName();
            if (systemName != null && systemName.trim().length() > 0)
                _as400 = new AS400(systemName.trim(), cfg.getUserId());
        }
        return _as400;
    }

    public void setProgramName(String name)
    {
        _programName = name;
    }

    public void setDataBean(ProgramCallRecord dataBean)
    {
        _dataBean = dataBean;
    }

    /**
     * Runs the program on the host with the data bean, which it fills with its output.
     */
    public void execute() throws WebIntRuntimeException
    {
        AS400 system = getAS400Object();
        if (system == null)
            throw new WebIntRuntimeException("No connection to a host system is available.");

        Method call;
        try
        {
            call = Class.forName("host." + _programName).getMethod("call", ProgramCallRecord.class);
        }
        catch (Exception e)
        {
            throw new WebIntRuntimeException("Program " + _programName + " not found on system " + system.getSystemName() + ".");
        }

        if (_rtSupport != null && _rtSupport.isTraceOn())
            _rtSupport.appendErrorTrace("calling program [" + _programName + "] in host job [" + system.getJobNumber() + "]");
        try
        {
            call.invoke(null, _dataBean);
        }
        catch (InvocationTargetException e)
        {
            throw new WebIntRuntimeException("Program " + _programName + " failed: " + e.getCause());
        }
        catch (IllegalAccessException e)
        {
            throw new WebIntRuntimeException("Program " + _programName + " failed: " + e);
        }
    }
}
