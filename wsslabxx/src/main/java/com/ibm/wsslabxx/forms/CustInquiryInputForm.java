/*
 * Holds the submitted inquiry fields (submit, reset and CUSTNOI) for a Struts request in one
 * Hashtable keyed by field name, where each entry is a String array or an ImageButtonData. The
 * typed getters and setters go through getValues and setValues, which trim text and remove a key
 * when given null. reset empties the table before Struts fills it, validate reports no errors, and
 * a message set for one field can be read once. The form also carries a program call command and
 * an AS400 object.
 */
package com.ibm.wsslabxx.forms;

import com.ibm.as400.access.AS400;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.ImageButtonData;
import com.ibm.iseries.webint.WebIntProgramCall;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public final class CustInquiryInputForm extends ActionForm
    implements ISeriesActionFormInterface
{

    public String[] getSubmit()
    {
        return getValues("submit");
    }

    public void setSubmit(String value[])
    {
        setValues("submit", value);
    }

    public String[] getReset()
    {
        return getValues("reset");
    }

    public void setReset(String value[])
    {
        setValues("reset", value);
    }

    public String[] getCUSTNOI()
    {
        return getValues("CUSTNOI");
    }

    public void setCUSTNOI(String value[])
    {
        setValues("CUSTNOI", value);
    }

    /**
     * Struts calls reset before populating the form, so clearing the table drops values left from
     * an earlier request.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        resetValues();
    }

    /**
     * Returning null means no validation errors, so every submission goes on to the action.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        return null;
    }

    /**
     * Returns only the first element, e.g. {"123","456"} gives "123". A missing key or an empty
     * array gives null.
     */
    public String getValue(String key)
    {
        String strOut = null;
        String vals[] = (String[])fHtProps.get(key);
        if(vals != null && vals.length > 0)
            strOut = vals[0];

        
        return strOut;
    }

    /**
     * Stores the trimmed value as one element, e.g. " 42 " is kept as {"42"}. Null removes the
     * key, since a Hashtable cannot hold null values. A null key makes Hashtable throw
     * NullPointerException, which the catch swallows, leaving the table unchanged.
     */
    public void setValue(String key, String value)
    {
        String vals[] = new String[1];

        
        try
        {
            if(value != null)
            {
                value = value.trim();
                vals[0] = value;
                fHtProps.put(key, vals);
            } else
            {
                fHtProps.remove(key);
            }
        }
        catch(NullPointerException e)
        {
        }
    }

    /**
     * Trims the caller's array in place and stores that same array, so later changes to it show up
     * in the form. Null elements stay as they are.
     */
    public void setValues(String key, String values[])
    {


        try
        {
            if(values != null)
            {
                for(int i = 0; i < values.length; i++)
                    if(values[i] != null)
                        values[i] = values[i].trim();

                fHtProps.put(key, values);
            }
            else
            {
                fHtProps.remove(key);
            }
        }
        catch(NullPointerException e)
        {
        }
    }

    public String[] getValues(String key)
    {
        return (String[])fHtProps.get(key);
    }

    /**
     * A missing entry yields a fresh ImageButtonData that is not stored, so changes to it are lost
     * unless it is passed to setImageButtonData.
     */
    public ImageButtonData getImageButtonData(String key)
    {
        ImageButtonData imageButtonData = (ImageButtonData)fHtProps.get(key);
        if(imageButtonData == null)
            imageButtonData = new ImageButtonData();
        return imageButtonData;
    }

    public void setImageButtonData(String key, ImageButtonData imageButtonData)
    {
        try
        {
            if(imageButtonData != null)
            {
                fHtProps.put(key, imageButtonData);
            } else
            {
                fHtProps.remove(key);
            }
        }
        catch(NullPointerException e)
        {
        }
    }

    protected void resetValues()
    {
        fHtProps.clear();
    }

    /**
     * Only one message is held at a time. It is returned once for the matching field name and then
     * cleared, so a second call returns null.
     */
    public String getMessage(String fieldName)
    {
        String strOut = null;
        if(fieldName != null && fieldName.length() > 0 && _strMsgFld != null && fieldName.compareTo(_strMsgFld) == 0)
        {
            strOut = _strMessage;
            _strMsgFld = null;
            _strMessage = null;
        }
        return strOut;
    }

    public void setMessage(String fieldName, String strMessage)
    {
        _strMsgFld = fieldName;
        _strMessage = strMessage;
    }

    protected void setFormName(String name)
    {
        _strFormName = name;
    }

    private String traceStrings(String values[])
    {
        String strOut = "{";
        if(values != null && values.length > 0)
        {
            for(int i = 0; i < values.length; i++)
                strOut = strOut + "\"" + values[i] + "\",";

        }
        strOut = strOut + "}";
        return strOut;
    }

    /**
     * Values of a key print from last to first, so {"a","b"} under CUSTNOI gives [CUSTNOI] = {[b]
     * [a] }. The loop's update step closes each key.
     */
    public String trace()
    {
    StringBuffer buf = new StringBuffer();
    buf.append("\r\n<br>  Form ").append(getClass().getName()).append(" data { <br>\r\n ");
    Enumeration keys = fHtProps.keys();
    String vals[];
    for(; keys.hasMoreElements(); buf.append("}<br>\r\n"))
    {
        String name = (String)keys.nextElement();
        Object val = fHtProps.get(name);
        // An image button entry is listed as one value.
        vals = (val instanceof String[]) ? (String[])val : new String[] { String.valueOf(val) };
        buf.append("    [").append(name).append("] = {");
        for(int i = vals.length - 1; i >= 0; i--)
            buf.append("[").append(vals[i]).append("] ");

    }

    buf.append("}<br>\r\n ");
    return buf.toString();
    
    }

    public WebIntProgramCall getProgramCallCommand()
    {
        return _pgmcallCmd;
    }

    public void setProgramCallCommand(WebIntProgramCall pgmcallCmd)
    {
        _pgmcallCmd = pgmcallCmd;
    }

    public AS400 getAS400Object()
    {
        return _as400;
    }

    public void setAS400Object(AS400 as400)
    {
        _as400 = as400;
    }

    protected Hashtable fHtProps;
    protected String _strFormName;
    protected String _strMsgFld;
    protected String _strMessage;
    /**
     * Transient, so these references are null after deserialization and must be set again.
     */
    protected transient WebIntProgramCall _pgmcallCmd;
    private transient AS400 _as400;

    public CustInquiryInputForm()
    {
        fHtProps = new Hashtable();
        _strFormName = "";
        _strMsgFld = null;
        _strMessage = null;
        _pgmcallCmd = null;
        _as400 = null;
    }
}
