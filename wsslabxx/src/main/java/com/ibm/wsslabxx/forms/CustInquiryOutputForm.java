/*
 * Carries the customer fields shown after an inquiry (CUSTNO through CZIP) as String arrays in a
 * single Hashtable keyed by field name, which every typed getter and setter reads and writes.
 * setValue and setValues trim text before storing and treat null as removal. getValue returns the
 * first element of an entry, and image button entries share the same table. reset empties the
 * table for each request, validate never reports errors, and getMessage hands out a field message
 * once. The program call command and AS400 object are held in transient fields beside the data.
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

public final class CustInquiryOutputForm extends ActionForm
    implements ISeriesActionFormInterface
{

    /**
     * Each pair uses the field name as its key, the same names the GETDATA struct exposes. Values
     * go through setValues, so they are trimmed on the way in.
     */
    public String[] getCUSTNO()
    {
        return getValues("CUSTNO");
    }

    public void setCUSTNO(String value[])
    {
        setValues("CUSTNO", value);
    }

    public String[] getCUSTNA()
    {
        return getValues("CUSTNA");
    }

    public void setCUSTNA(String value[])
    {
        setValues("CUSTNA", value);
    }

    public String[] getREPNO()
    {
        return getValues("REPNO");
    }

    public void setREPNO(String value[])
    {
        setValues("REPNO", value);
    }

    public String[] getCONTAC()
    {
        return getValues("CONTAC");
    }

    public void setCONTAC(String value[])
    {
        setValues("CONTAC", value);
    }

    public String[] getCPHONE()
    {
        return getValues("CPHONE");
    }

    public void setCPHONE(String value[])
    {
        setValues("CPHONE", value);
    }

    public String[] getCFAX()
    {
        return getValues("CFAX");
    }

    public void setCFAX(String value[])
    {
        setValues("CFAX", value);
    }

    public String[] getCADDR()
    {
        return getValues("CADDR");
    }

    public void setCADDR(String value[])
    {
        setValues("CADDR", value);
    }

    public String[] getCCITY()
    {
        return getValues("CCITY");
    }

    public void setCCITY(String value[])
    {
        setValues("CCITY", value);
    }

    public String[] getCCOUNT()
    {
        return getValues("CCOUNT");
    }

    public void setCCOUNT(String value[])
    {
        setValues("CCOUNT", value);
    }

    public String[] getCZIP()
    {
        return getValues("CZIP");
    }

    public void setCZIP(String value[])
    {
        setValues("CZIP", value);
    }

    /**
     * Emptying the table here means a field a request does not send reads back as null rather than
     * holding older data.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        resetValues();
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        return null;
    }

    /**
     * For a stored {"Smith"} this gives "Smith". A key with no entry or a zero-length array gives
     * null.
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
     * Wraps the trimmed value in a new one-element array, while null deletes the key instead. The
     * NullPointerException a Hashtable throws for a null key is caught and ignored.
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
     * The elements are trimmed where they lie, so the caller's array is changed and then kept by
     * reference. A null array removes the entry.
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

    /**
     * Returns the stored array, not a copy. A key holding ImageButtonData makes this cast throw
     * ClassCastException.
     */
    public String[] getValues(String key)
    {
        return (String[])fHtProps.get(key);
    }

    /**
     * Never returns null: an absent key gives a new default object that is not put in the table.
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
     * The name must match exactly under compareTo. On a match both message fields are cleared, so
     * the message can be read only once.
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

    /**
     * A later call replaces any message not yet read, whatever field it was for.
     */
    public void setMessage(String fieldName, String strMessage)
    {
        _strMsgFld = fieldName;
        _strMessage = strMessage;
    }

    protected void setFormName(String name)
    {
        _strFormName = name;
    }

    /**
     * Quotes each element and leaves a trailing comma, e.g. {"x"} becomes {"x",}.
     */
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
     * Keys come in the table's enumeration order, with each key's values from last index to first.
     * An ImageButtonData entry is shown through String.valueOf, and the loop's update step closes
     * each key with }<br>.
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
     * Transient fields are skipped when the form is serialized, so they are null in a deserialized
     * copy.
     */
    protected transient WebIntProgramCall _pgmcallCmd;
    private transient AS400 _as400;

    /**
     * Creating the table here lets every accessor assume fHtProps is not null.
     */
    public CustInquiryOutputForm()
    {
        fHtProps = new Hashtable();
        _strFormName = "";
        _strMsgFld = null;
        _strMessage = null;
        _pgmcallCmd = null;
        _as400 = null;
    }
}
