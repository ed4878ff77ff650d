/*
 * Stand-in for the web interaction runtime's interface of a Struts form that takes part in a call
 * of an IBM i program: the members that the action calls through it.
 */
package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;

public interface ISeriesActionFormInterface
{
    public String trace();

    public WebIntProgramCall getProgramCallCommand();

    public void setProgramCallCommand(WebIntProgramCall webintprogramcall);

    public AS400 getAS400Object();

    public void setAS400Object(AS400 as400);

    public void setValue(String key, String value);

    public void setValues(String key, String values[]);

    public void setMessage(String fieldName, String strMessage);
}
