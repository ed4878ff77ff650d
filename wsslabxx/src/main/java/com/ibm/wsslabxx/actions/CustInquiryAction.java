package com.ibm.wsslabxx.actions;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.MessageFile;
import com.ibm.as400.access.ObjectList;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.connector.as400.WebIntRuntimeConfig;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.PageAndField;
import com.ibm.iseries.webint.WebIntProgramCall;
import com.ibm.iseries.webint.WebIntRuntimeException;
import com.ibm.iseries.webint.WebIntRuntimeSupport;
import com.ibm.iseries.webint.WebIntSignonPrompt;
import com.ibm.ps.iwcl.components.table.subfile.SubFileControl;
import com.ibm.webtools.as400.GenericDebugSupport;
import com.ibm.wsslabxx.beans.ProgramRecord_GETDATA;
import com.ibm.wsslabxx.forms.CustInquiryInputForm;
import com.ibm.wsslabxx.forms.CustInquiryOutputForm;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.action.ActionServlet;

public class CustInquiryAction extends Action
{

	public static final String IWDT_MESSAGEKEY           = "iseries.webtools.hostmessage";
    public static final String RUNTIMESUPPORT_KEY = "WebIntRuntimeSupport";

    public static final String IWDT_ERRORPAGE            = "wdt_error";
    public static final String IWDT_OUTPUTPAGE           = "webintResult";
    public static final String SESSIONTIMEOUT_ERRORPAGE  = "session_error";
    public static final String IWDT_OTHERFLOW            = "*OTHER";
    public static final String IWDT_DFT_KEY              = "webint.default.msgkey";

    // absolute field type definition
    public static final int FIELD_TYPE_STATICTEXT          = 1;
    public static final int FIELD_TYPE_ENTRYFIELD          = 2;
    public static final int FIELD_TYPE_SUBFILE             = 3;
    public static final int FIELD_TYPE_LISTBOX             = 4;
    public static final int FIELD_TYPE_COMBOBOX            = 5;
    public static final int FIELD_TYPE_CHECKBOX            = 6;
    public static final int FIELD_TYPE_BUTTON              = 7;
    public static final int FIELD_TYPE_RADIOBUTTON         = 8;
    public static final int FIELD_TYPE_RADIOBUTTON_GROUP   = 9;
    /**
     * The "fieldType" property of a message entry is compared with these numbers. This value makes
     * each message end in CRLF.
     */
    public static final int FIELD_TYPE_MLE                 = 10;
    public static final int FIELD_TYPE_TABLE               = 11;
    public static final int FIELD_TYPE_IMAGE               = 12;
    public static final int FIELD_TYPE_IMAGEBUTTON         = 13;
    public static final int FIELD_TYPE_HYPERLINK           = 14;

	public CustInquiryAction()
	{
		super();
		setInteractionName("custInquiry");
		setProgramName("GETDATA");
		setPcmlName("WSSLABxx");
		setInvalidateSession(false);
		// Flow control keys are trimmed on insert and on lookup, so a feedback of " 0" still maps
		// to "result".
		addFlowControlItem("0", "result");
		addFlowControlItem(IWDT_OTHERFLOW, "RecordNotFound");
		setOutputPage("result");
	}

	/**
	 * The session check runs before anything else. A request whose session id is no longer valid
	 * goes straight to the session error page, unless its query string carries "_witreq=1".
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	{
		try
        {
			String  strReq =  request.getQueryString();
			if ((!request.isRequestedSessionIdValid()) && (strReq == null))
			{
			    return(mapping.findForward(SESSIONTIMEOUT_ERRORPAGE));
			}
			else if ((!request.isRequestedSessionIdValid()) &&
			        (strReq != null ) && (strReq.indexOf("_witreq=1") == -1))
		    {
			    return(mapping.findForward(SESSIONTIMEOUT_ERRORPAGE));
			}

			preprocessing(request, response, form);

			// Get the session
			HttpSession session = request.getSession();

            // Input form declaration
			CustInquiryInputForm inputForm = (CustInquiryInputForm)form;

            //
            // Extract button values in case they are used for flow control.
            //
			inputForm.getValues("submit");
			inputForm.getValues("reset");

            // Extract values from input form into server variables
			String strCUSTNOI[] = inputForm.getValues("CUSTNOI");

			//create host program input bean
			ProgramRecord_GETDATA dataBean = new ProgramRecord_GETDATA();
			// The host bean always gets a value: blank when the form sent no CUSTNOI or sent a
			// null first element. Only the first value is used.
			dataBean.setCUSTNOI("");// initialize to blank
			if ((strCUSTNOI != null) && (strCUSTNOI.length > 0) && (strCUSTNOI[0] != null))
				dataBean.setCUSTNOI(strCUSTNOI[0]);

			//create output form
			CustInquiryOutputForm resultsForm = new CustInquiryOutputForm();
			//Invoke program
			invokeHostProgram(request, dataBean, form, resultsForm);


			// The output bean is read only after invokeHostProgram has run. Each field is wrapped
			// in its own one-element array because the form takes String arrays.
			String[] strOut = null;
			// set host program output into form fields
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCUSTNO().toString();
			resultsForm.setValues("CUSTNO", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCUSTNA().toString();
			resultsForm.setValues("CUSTNA", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getREPNO().toString();
			resultsForm.setValues("REPNO", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCONTAC().toString();
			resultsForm.setValues("CONTAC", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCPHONE().toString();
			resultsForm.setValues("CPHONE", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCFAX().toString();
			resultsForm.setValues("CFAX", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCADDR().toString();
			resultsForm.setValues("CADDR", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCCITY().toString();
			resultsForm.setValues("CCITY", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCCOUNT().toString();
			resultsForm.setValues("CCOUNT", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCZIP().toString();
			resultsForm.setValues("CZIP", strOut );
			strOut = new String[1];
			strOut[0] = dataBean.getCSTRUC().getCZIPLO().toString();
			strOut = new String[1];
			strOut[0] = dataBean.getFEEDBACK().toString();
			// The FEEDBACK value chooses the next page through the flow control table set up in
			// the constructor.
			String sFlowCtrl = dataBean.getFEEDBACK().toString();

		    // Post process so that output data can be saved in the session cache
			postprocessing(request, form, resultsForm);

			// Return new forward instance
			return getForward(sFlowCtrl, mapping, session);
		}
		catch (Exception ex)
		{
			// Every exception, including an unresolved forward from getForward, ends on the
			// "wdt_error" forward after handleError.
			handleError(request, response, ex);
			return( mapping.findForward(IWDT_ERRORPAGE) );
		}
	}

	protected void preprocessing(HttpServletRequest request, HttpServletResponse response, ActionForm inputForm)throws Exception
	{
		//Get session
		HttpSession session = request.getSession (true);

		// Action servlet, Request and Response instance variables for getReference support
		_request.set(request);
		// The action instance serves all requests, so each thread keeps its own request and
		// response here. reInitSubfile and getMessageText read them.
		_response.set(response);

		//Initialize action (if needed)
		if( !_bInit )
			initialize(request);

		// Get the WebIntRuntime Support instance to ensure it is set up in session
		// If the support instance already exists, return existing.
        WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session,true);
        if ( _bInit )
        {
        	rtSupport.setCleanupPgmName(cleanupPgmName);
            rtSupport.setCleanupSrvpgmName(cleanupSrvPgmName);
            rtSupport.setCleanupEntryPointName(entryName);
        }
		// Runtime support is per session, so the trace flag is copied into it on every request.
		rtSupport.setTraceOn(_bTraceToErrorPage);
		if (_bTraceToErrorPage)
		{
		    // The trace is reset at the start of each traced request, so the error page shows only
		    // the current request.
		    rtSupport.resetTrace();
		    rtSupport.appendErrorTrace(new StringBuffer("session id [").append(session.getId()).append("]").toString());
	        rtSupport.appendErrorTrace(new StringBuffer(" starts preprocessing action [").append(this.getClass().getName()).append("]").toString());
		    rtSupport.appendErrorTrace(((ISeriesActionFormInterface)inputForm).trace());
		}

		//SubfileControl
		if( _bHandleSubfile )
        {
            ArrayList alSFIDs = getSubfileIDs();
			if (_bTraceToErrorPage && (alSFIDs != null))
			{
			    rtSupport.appendErrorTrace(" processing subfile(s) with id : ");
			    for ( int i=(alSFIDs.size()-1) ; i>=0 ; i-- )
			        rtSupport.appendErrorTrace(new StringBuffer("  [").append(alSFIDs.get(i)).append("]").toString());
			}

			if (request.isRequestedSessionIdValid())
			{
                // Page and field names are built as parallel lists, so index i in each belongs to
                // the same input subfile entry.
                Vector pageNames = new Vector();
                Vector fieldNames = new Vector();
                // Collect the page name information for each subfile before calling shared method
                for (int i=0;i<_inputSubfileList.size();i++)
                {
                    PageAndField pf = (PageAndField)_inputSubfileList.get(i);
                    pageNames.add(pf.getPage());
                    fieldNames.add(pf.getField());
                }
                SubFileControl.handleSubmit(request, alSFIDs,  pageNames, fieldNames );
			}
		}

        ActionServlet actionServlet = getServlet();
        WebIntProgramCall pgmcallCmd = null;

    	// Create the IBM i program call command and attach it to the input form
        if (_bPgmCall)
        {
            // Get as400 resource object
            pgmcallCmd = new WebIntProgramCall(session, request, response, actionServlet, this, _projectName);
            pgmcallCmd.setRuntimeSupport(rtSupport);
            ((ISeriesActionFormInterface)inputForm).setProgramCallCommand(pgmcallCmd);

            if (pgmcallCmd == null)
            {
                return;
            }
        }

        if (_bPgmCall)
        {
            // Get the connection from the webInt program call command
            AS400 as400 = pgmcallCmd.getAS400Object();
            ((ISeriesActionFormInterface)inputForm).setAS400Object(as400);

            // When no connection is available, the method returns with the command still attached
            // and a null AS400 set on the form.
            if (as400 == null)
            {
                if (_bTraceToErrorPage)
                    rtSupport.appendErrorTrace("Severe Error : unable to get AS400 object.");

                pgmcallCmd = null;

                return;
            }

            if (_bTraceToErrorPage)
            {
                // The host job number is fetched only while tracing.
                String sJobNumber = GenericDebugSupport.getJobNumber(as400);
                rtSupport.setJobNumber(sJobNumber);
                rtSupport.appendErrorTrace(new StringBuffer("iSeries host job id [").append(sJobNumber).append("] on system [").append(as400.getSystemName()).append("] and with user profile [").append(as400.getUserId()).append("].").toString());
            }
        }

	}

	//Invoke Host Program, set host program parms, and execute program
	protected void invokeHostProgram(HttpServletRequest request, ProgramCallRecord  dataBean, ActionForm inputForm, ISeriesActionFormInterface resultsForm)
	throws WebIntRuntimeException
	{
		WebIntRuntimeSupport rtSupport = null;

		if (_bTraceToErrorPage)
		{
		    rtSupport = WebIntRuntimeSupport.getInstance(request.getSession(true),true);
		    rtSupport.appendErrorTrace(new StringBuffer("invoking host program alias [").append(_programName).append("]").toString());
		}

		// Get the command from the input form
		WebIntProgramCall pgmcallCmd = ((ISeriesActionFormInterface)inputForm).getProgramCallCommand();
		// The command exists only if preprocessing ran with program call enabled. Otherwise the
		// call fails with WebIntRuntimeException, which execute sends to the error page.
		if (pgmcallCmd == null)
		{
		    System.err.println("Severe Error : illegal ISeriesAction state.");
			throw new WebIntRuntimeException();
		}

		// Set the input and output objects for the program call
		pgmcallCmd.setProgramName(_programName);
		// Program name and data bean must both be set before execute(), which fills the output
		// fields of the same bean.
		pgmcallCmd.setDataBean(dataBean);

		// Execute the program call to fill the output bean.
		pgmcallCmd.execute ();

        // Post process so that output data can be saved in the session cache
        HttpSession session = request.getSession(false);
        if (session != null)
        {
        	// The results form is stored before execute copies the host output into it. Because
        	// the session holds the same object, later setValues calls show up through the session
        	// attribute.
        	session.setAttribute("WIT_PAGEFORMBEAN", resultsForm);
        }
	}

	// postprocessing method for host program call
	protected void postprocessing(HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm)
	{
	    // The session is fetched without being created. Its "wdt400.invalidateSession" attribute
	    // decides the flag, and any non-null value counts as true.
	    WebIntRuntimeSupport rtSupport = null;

	    HttpSession session = request.getSession(false);

	    rtSupport = WebIntRuntimeSupport.getInstance(session,true);

		if (_bTraceToErrorPage)
		{
		    rtSupport.appendErrorTrace(new StringBuffer(" postprocessing action [").append(this.getClass().getName()).append("]").toString());
		    rtSupport.appendErrorTrace(resultsForm.trace());
		}

		invalidateSession = (String)session.getAttribute("wdt400.invalidateSession");
		if(invalidateSession != null)
		    rtSupport.setInvalidateSession("true");
		else
		    rtSupport.setInvalidateSession("false");

		// Without a program call, the results form is saved here, and the form's command and
		// connection references are cleared.
		if (!_bPgmCall)
		{
		    if (session != null)
		    {
		        session.setAttribute("WIT_PAGEFORMBEAN", resultsForm);
		    }

		    ((ISeriesActionFormInterface)inputForm).setProgramCallCommand(null);
			((ISeriesActionFormInterface)inputForm).setAS400Object(null);
		}

	}

	/**
	 * Returns the interaction name.
	 */
	protected String getInteractionName()
	{
		return _strInteractionName;
	}
	/**
	 * Set the interactionName
	 */
	protected void setInteractionName(String name)
	{
		_strInteractionName = name;
	}

	protected ActionForward checkSignon(ActionMapping mapping, HttpServletRequest request)
	{
		if( !_bInit )
			initialize(request);

		// Get session
		HttpSession session = request.getSession(true);

		//Get the WebIntRuntime Support instance
		// If the support instance already exists, return existing.
		WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session,true);

		rtSupport.setTraceOn(_bTraceToErrorPage);

		// A returned forward means the signon page comes next. A traced request then restarts the
		// trace.
		WebIntSignonPrompt prompt        = WebIntSignonPrompt.getInstance(session, this);
		ActionForward      promptFwd     = prompt.processSignonPromptFromAction(mapping, request);

		if ((promptFwd != null) && _bTraceToErrorPage)
		{
			rtSupport.resetTrace();
			rtSupport.appendErrorTrace(new StringBuffer("session id [").append(session.getId()).append("]").toString());
			rtSupport.appendErrorTrace(" Prompting Signon authentication page...");
		}
		return promptFwd;
	}

	protected void saveResult(HttpServletRequest request, ISeriesActionFormInterface resultsForm)
	{
		// Post process so that outout data can be saved in the session cache
        HttpSession session = request.getSession(false);
        if (session != null)
        {
        	session.setAttribute("WIT_PAGEFORMBEAN", resultsForm);
        }
	}

	protected String stripNonNumeric(String input, int digits, int precision)
	{
		return stripNonNumeric(input, digits, precision, null);
	}

	/**
	 * Non-digits other than '-' are replaced by '.', not removed, so "1,234.5" becomes "1.234.5".
	 * Empty input becomes "0". The digits, precision and request arguments do not affect the
	 * result.
	 */
	protected String stripNonNumeric(String input, int digits, int precision, HttpServletRequest req)
	{
		if (input.length() == 0)
		{
			return new String("0");
		}

		char minusSign = '-';

		// Every character other than a digit or the minus sign becomes a '.'
		StringBuffer s = new StringBuffer(input);
		int idx = input.length();
		while (--idx >= 0)
		{
			char c = s.charAt(idx);
			if (!Character.isDigit(c) && c != minusSign)
			{
				s.replace(idx, idx + 1 , ".");
			}
		}
		return s.toString();
	}



	/**
	 * Keeps only digits, the locale's decimal separator and minus sign, then cuts the fraction to
	 * precision and rebuilds it with '.'. For example, with ',' as separator and precision 2,
	 * "1.234,567" becomes "1234.56".
	 */
	protected String stripNonNumeric_locale(String input, int digits, int precision, HttpServletRequest req)
	{
		if (input.length() == 0)
		{
			return new String("0");
		}

		// Use the default local only if no valid request is specified.
		DecimalFormatSymbols dfs = new DecimalFormatSymbols();
		// The locale comes from the session attribute "iwdt.locale". Calling with a request always
		// creates a session if none exists.
		if (req != null)
		{
			HttpSession session = req.getSession(true);
			Locale loc = (Locale) session.getAttribute("iwdt.locale");
			dfs = new DecimalFormatSymbols(loc);
		}
		else
		{
			dfs = new DecimalFormatSymbols();
		}

		char decSep = dfs.getDecimalSeparator();
		char minusSign = dfs.getMinusSign();

		String s = input;
		int idx = input.length();

		while (--idx >= 0)
		{
			char c = s.charAt(idx);
			if (!Character.isDigit(c) && c != decSep && c != minusSign)
			{
				// strip it out
				s = new StringBuffer(s.substring(0, idx)).append(s.substring(idx+1)).toString();

			}
		}

		// we need to respect the precise length after the decimal separator
		String intPart = "";
		String decPart = "";
		// Only the first separator splits the number. A trailing separator keeps the '.', so "12,"
		// becomes "12.".
		int dec = s.indexOf(decSep);
		if (dec > -1)
		{
			intPart = s.substring(0, dec);
			if ( dec < (s.length() -1))
			{
				decPart = s.substring(dec+1);
			}

			// Make sure we do not exceed the precision
			if (decPart.length() > 0)
			{
				if (decPart.length() > precision)
				{
					decPart = decPart.substring(0, precision);
				}
			}
			// reconstruct the number with intPart and decPart hacked to length already.
			return new StringBuffer(intPart).append(".").append(decPart).toString();
		}
		// Without a separator the stripped digits are returned as they are, with no '.' added.
		return s;
	}

	/**
	 * Elements are replaced in place, and the same array is returned. A null array is returned as
	 * null.
	 */
	protected String[] stripCRLFAndTrailingBlanks(String[] input)
	{
		if (input != null)
		{
			for (int i=0; i< input.length; i++)
			{
				input[i] = stripCRLFAndTrailingBlanks(input[i]);
			}
			return input;

		}
		return input;
	}

	/**
	 * Each CRLF is removed, and a blank takes its place unless the next character is already a
	 * blank or the CRLF ends the string. Lone CR or LF are kept. For example "ab\r\ncd  " becomes
	 * "ab cd".
	 */
	protected String stripCRLFAndTrailingBlanks(String input)
	{
		// Empty input comes back unchanged. Input that is all blanks after CRLF removal comes back
		// as a single space.
		int len = input.length();
		if (len == 0)
			return input;
		int s = 0;
		int e = 0;
		StringBuffer strippedCRLF = new StringBuffer();

		while ( s < len )
		{
			if ( (e = input.indexOf("\r\n", s)) >= 0 )
			{
				strippedCRLF.append(input.substring(s, e));
				//Add a blank unless the character after the CRLF is already a blank
				if ( (e + 2 < len) && (input.charAt(e + 2) != ' ') )
					strippedCRLF.append(" ");
				s = e + 2;
			}
			else
			{
				strippedCRLF.append(input.substring(s));
				break;
			}
		}

		String result = strippedCRLF.toString();
		//Now strip trailing spaces
		for (e = result.length(); e >= 1 && result.charAt(e - 1 ) == ' '; e--);
		// Return at least one space back to avoid nulls
		// In the Java landscape null is not blanks, so if the caller
		// doesn't handle null, it will break in the middle of its processing
		if (e == 0)
			return new String(" ");
		else
			return result.substring(0, e);
	}

	/**
	 * Builds a fixed-width record of 100 characters. The widths 12+20+5+10+15+5+15+18 come from
	 * getFilledString, so every field starts at a fixed offset.
	 */
	protected String getBrowserInfo(HttpServletRequest request)
	{
		String outString = "";

		outString = new StringBuffer(outString).append(getFilledString(request.getAuthType(), 12)).toString();
		outString = new StringBuffer(outString).append(getFilledString(request.getRemoteUser(),20)).toString();
		outString = new StringBuffer(outString).append(getFilledString(request.getMethod(),5)).toString();
		outString = new StringBuffer(outString).append(getFilledString(request.getProtocol(),10)).toString();
		outString = new StringBuffer(outString).append(getFilledString(request.getCharacterEncoding(),15)).toString();
		outString = new StringBuffer(outString).append(getFilledString(request.getScheme(),5)).toString();
		outString = new StringBuffer(outString).append(getFilledString(request.getRemoteAddr(),15)).toString();
		outString = new StringBuffer(outString).append(getFilledString(request.getLocale().toString(),18)).toString();
		return outString;
	}

	/*
		Action Name
	*/
	protected void setActionName(String name)
	{
		_strActionName = name;
	}

	/*
		If true, the host program is called; call setProgramName at construction time.
		If false, no program call command is created.
	*/
	protected void setProgramCall(boolean bFlag)
	{
		_bPgmCall = bFlag;
	}

	/*
		fill trailing blanks to len
	*/
	private String getFilledString(String in, int len)
	{
		// Null becomes blanks. Longer input is truncated and shorter input padded to exactly len,
		// so ("GET", 5) gives "GET  ".
		String out = in;
		if(out == null){
			out = "";
		}
		if(out.length() > len){
			out = out.substring(0, len);
		}
		while(out.length() < len){
			out = new StringBuffer(out).append(" ").toString();
		}
		return out;
	}


	/**
	* Display the values instead of index
	*/
	protected static void mapListOptionValues(String name, String[] indices, HttpServletRequest req)
	{
	 // The indices array is changed in place. Without a session, or without a stored list, it is
	 // left untouched.
	 HttpSession session = req.getSession(false);
	 if(session != null)
	  {
		// The list values are kept in the session under "_v" followed by the field name.
		String valuesName = new StringBuffer("_v").append(name).toString();

       Object[] objs = (Object[])session.getAttribute(valuesName);
		if(objs != null)
		 {
			String[] values = (String[])objs;
			for(int i=0; i < indices.length; i++)
			 {
				String strIdx = indices[i];
				String value = strIdx;
				try
				 {
					// Numeric entries below values.length are replaced by the value at that index.
					// Non-numeric entries and larger indexes stay as they were.
					int idx = Integer.parseInt(strIdx);
					if(idx < values.length)
						value = values[idx];
				 }catch(NumberFormatException e)
				  {
					//not index
				  }
				indices[i] = value;
			 }

			// The value list is removed after one use, so a second call for the same name maps
			// nothing.
			session.removeAttribute(valuesName);
		 }
	  }
	}

	/**
	 * Closing a ByteArrayOutputStream does not discard its buffer, so the text can still be read
	 * after the close calls.
	 */
	protected synchronized static String printStackToString(Throwable aThrowable)
	{
	    ByteArrayOutputStream aByteArrayOutputStream = null;
	    PrintWriter aPrintWriter = null;
	    try
	    {
	        aByteArrayOutputStream = new ByteArrayOutputStream();
	        aPrintWriter = new PrintWriter(aByteArrayOutputStream, true);

	        aThrowable.printStackTrace(aPrintWriter);

	        aPrintWriter.flush();
	        aPrintWriter.close();

	        aByteArrayOutputStream.flush();
	        aByteArrayOutputStream.close();

	        return aByteArrayOutputStream.toString();
	    }
	    catch (Throwable ex)
	    {
	        // Any failure while capturing the trace degrades to the throwable's own toString().
	        return aThrowable.toString();
	    }
	}

	protected void setPcmlName(String strPcmlName)
	{
        _projectName = strPcmlName;
    }


	/*
	 * Set to true if when an error occured you want to have the session invalidated.
	 */
	protected void setInvalidateSession( boolean bFlag )
	{
		_bInvalidateSession = bFlag;
	}

    protected void setProgramName(String name)
    {
	    _programName = name;
    }

    /**
     * With invalidation enabled, the session is dropped after the trace has been saved into it, so
     * the saved trace is discarded with it.
     */
    protected void handleError(HttpServletRequest request,
                               HttpServletResponse response,
                               Throwable ex)
    {
        // Display system error, forward to error page
        HttpSession session = request.getSession(false);

        WebIntRuntimeSupport rtSupport = null;

        try
        {
            if (_bTraceToErrorPage)
            {
				rtSupport = WebIntRuntimeSupport.getInstance(session,true);
				rtSupport.appendErrorTrace(new StringBuffer("Web Interaction runtime exception: ").append(ex.toString()).toString());
				rtSupport.saveTraceToSession();
            }

            if (_bInvalidateSession)
            {
                session.invalidate();
            }

           ex.printStackTrace();
        }
        catch ( IllegalStateException ex1 )
        {
            // An already invalidated session throws IllegalStateException, so in that case the
            // error goes only to stderr.
            System.err.println(new StringBuffer("Web Interaction runtime exception: ").append(ex.toString()).toString());
            ex.printStackTrace();
		}
		catch(Throwable th)
		{
			th.printStackTrace();
		}
    }


     /*
     Add a pageName and fieldName pairs where the pair value addition is
     is to provide subfile control support.
     Call this method to add any subfile controlled to the page
  */
    protected void addSubfileControl(String page, String field)
    {
        PageAndField pf = new PageAndField(page, field);
        _subfileList.add(pf);
    }
    /*
       Add a pageName and fieldName to the input subfile fields table
       Call this method to add any subfile controled on the input page
    */
    protected void addInputSubfileControl(String page, String field)
    {
        PageAndField pf = new PageAndField(page, field);
        _inputSubfileList.add(pf);
    }

	/*
	Workflow control
	The page name matching the value returned from input.getFeedback().toString();.
	flow control item can have a dynamic page
	*/
	protected void addFlowControlItem(String value, String  page)
	{
		// The table is created on first use. A repeated value replaces the earlier page.
		if (_htFlowControlTable == null)
			_htFlowControlTable = new Hashtable();
		_htFlowControlTable.put(value.trim(), page);

		return;
	}



    protected void addMessageItem(String msgid, String page, String fieldid)
    {
        // The first registered message becomes the default page, field and message id. Codes
        // without their own entry fall back to it in checkMessageHandling.
        if (_defaultPageFld == null)
        {
            _defaultPageFld = new PageAndField(page, fieldid);
            _defaultMsgid = msgid;
            _errorTable.put(msgid, _defaultPageFld);
        }
        else
        {
            _errorTable.put(msgid, new PageAndField(page, fieldid));
        }

        return;
    }

    /*
	Set the value of no message id
    */
    protected void setNoMessageCode(String code)
    {
        _strNoMsgCode = code;
    }

    protected void setMessagePropertyFile(String name)
    {
        _strMsgFile = name;
    }

    protected void setHostMessageFile(String name)
    {
        _strMsgHost = name;
    }

	private QSYSObjectPathName  checkObjExistence(String path,AS400 system,String objType)
	{
		try
		{
			boolean pathIsValid = true;
			IFSFile  ifsObj = null;
			QSYSObjectPathName qsysPathObj = null;
			// A path starting with '/' is treated as an IFS path. Otherwise it is read as
			// LIB/OBJECT, and both parts are uppercased.
			if (path.startsWith("/"))
			{
				qsysPathObj = new QSYSObjectPathName(path);
				ifsObj = new IFSFile(system,qsysPathObj.getPath());

				if(ifsObj.exists())
    		 		return qsysPathObj;
			}
			else
			{
				int index = path.indexOf("/");
				String libName = path.substring(0,index).toUpperCase();
				String objName = path.substring(index+1).toUpperCase();
				// The type gets a leading '*'. For example ("mylib/msgs", "MSGF") lists MYLIB/MSGS
				// of type *MSGF.
				ObjectList objlst = new ObjectList(system,libName,objName,new StringBuffer("*").append(objType).toString());
			    Enumeration objects = objlst.getObjects();
			 	if(objects.hasMoreElements())
    		 		return new QSYSObjectPathName(libName,objName,objType);
			}
		}
		catch(Exception ex)
		{
			System.err.println(ex);
		}
   		// Returns null when the object is missing or when any step throws, including a name with
   		// no '/'.
   		return null;
	}

	/*
	 * A list of messages ids that map to a flow control value, page name and flow control.
	 */
	protected void addMsgControlItem(String code, String page, String field, String properties)
	{
		PageAndField pf = new PageAndField(page, field);
		pf.setProperties(properties);
		// A second entry for the same code replaces the first.
		_msgCodeMap.put(code, pf);
	}


	/**
	 * Get the message text and insert the value
	 * @param msgId
	 * @param subVars
	 * @param inputForm
	 * @return
	 */
	private String getMessageText(String msgId, Vector subVars, ActionForm inputForm, HttpServletRequest request)
	{
	    String    msgText     = null;
	    String    msgResource = null;
	    boolean   isIseriesMsgf = false;

	    //check message resource properties file
	    WebIntRuntimeConfig cfg = new WebIntRuntimeConfig(null,null);
	    // The configuration is read fresh on every call.
	    isIseriesMsgf = cfg.getUseISeriesMsgf();
	    msgResource = cfg.getMsgResource();

	    if ((msgResource != null) && (msgResource.trim().length()>=1))
	    {
		    // handle the message resource as a Java properties resource
		    if (!isIseriesMsgf)
		    {
		        // separate out the .properties file name from the extension if specified, and from the NLS locale extension
		        int ind = msgResource.indexOf(".properties");
		    	// A file name is turned into a bundle base name. ".properties" is cut, then
		    	// everything from the first '_' is dropped, so a base name that contains '_' is
		    	// cut there too.
		    	if ( ind > -1)
		    	  msgResource = msgResource.substring(0, ind);

		    	// if there is a NLS extension, it will need to be stripped off along with the .properties, and converted from a file path to a Java resource path.
		    	ind = msgResource.indexOf("_");
		    	if (ind > -1)
		    		msgResource = msgResource.substring(0, ind);

		    	// convert file path to Java resource path since Java resources have package names separated with dots, like a Java classes.
		    	StringBuffer buf = new StringBuffer(msgResource);

		    	// Backslashes become dots. For example "com\x\Msgs_en.properties" becomes
		    	// "com.x.Msgs".
		    	for (int i=0; i<buf.length(); i++)
		    		if (buf.charAt(i) == '\\')
		    			buf.setCharAt(i, '.');

		    	msgResource = buf.toString();

	            ResourceBundle bundle = null;
	            try
	            {
	                bundle = ResourceBundle.getBundle(msgResource);

	                msgText = bundle.getString(msgId);

	            }
	            catch (MissingResourceException e)
	            {
	                // message will be set below
	                System.err.println(e);
	            }

	            if (msgText != null)
	            {
	                // now replace the msg replacement parameters with the actual substitution variables.
	                buf = new StringBuffer(msgText);

	                // Only the place holders {0} to {3} are substituted.
	                for (int i=0; i < 4; i++)
	                {
	                    if ( subVars != null )
	                    {
	                        // look for the 'i'-th substitution variable place holder in the externalized msg
	                        String placeHolder = new StringBuffer("{").append(Integer.toString(i)).append("}").toString();
	                        // Only {0} to {3} are replaced, each only at its first occurrence. A
	                        // placeholder without a matching variable stays in the text.
	                        ind = msgText.indexOf(placeHolder);

	                        // replace if found and there is a substitution java string.
	                        if ((ind > -1) && (i < subVars.size()))
	                        {
	                            // msgText is reset from buf after each replacement, so later
	                            // indexOf positions are taken from the same text that buf holds.
	                            buf.replace(ind, ind+placeHolder.length(), (String)subVars.get(i));

	                            // set the msg to itself with the substitution variable inserted.
	                            msgText = buf.toString();
	                        }
	                    }
	                }

	                return msgText;
	            }
	            else
	            {
	                // Return the id since that is the best we can get
	                String errText = new StringBuffer(" Error in getting message for message id, [").append(msgId).append("] from message resource [").append(msgResource).append("]").toString();
	                System.err.println(errText);

	                // if trace is enabled, also add the error info to the trace data available as
	                // a session object available to a servlet error page
	                if (_bTraceToErrorPage)
	                {
	                    WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(request.getSession(true),true);
	                    rtSupport.appendErrorTrace(errText);
	                }
	                // When lookup fails, the message id itself is returned as the text.
	                msgText = msgId;

	                return msgText;
	            }
	    	}
	    	else
	    	{
	    		//use ISeries message file
		    	//msgResource is a QSYSObject pathName string
	    		//getting AS400 object
		    	AS400 system = ((ISeriesActionFormInterface)inputForm).getAS400Object();
	    		// Without a connection on the form, a new program call command is created just to
	    		// obtain one.
	    		if(system == null){
	                // Create a command to get the AS400 signon.
	                WebIntProgramCall pgmcallCmd = new WebIntProgramCall (request.getSession(true), (HttpServletRequest)_request.get(), (HttpServletResponse)_response.get(), this.getServlet(), this, _projectName);
                    if(pgmcallCmd == null){
                     	System.out.println("Error getting AS400.");
                        return(msgId);
                    }
                    system = pgmcallCmd.getAS400Object();
                    if(system == null){
                     	System.out.println("Error getting AS400.");
                        return(msgId);
                    }
                }

                QSYSObjectPathName msgfPath = checkObjExistence(msgResource,system,"MSGF");

                Exception msgfException = null;
                if(msgfPath != null)
                 {
    			    try
    			    {
		    	 		MessageFile messageFile = new MessageFile(system, msgfPath.getPath());

		 				// The substitution variables are joined with no separator, so ["AB", "12"]
		 				// becomes "AB12".
		 				if(subVars != null && subVars.size() > 0){
		 					String subString ="";
		 					for(int i = 0 ; i <subVars.size() ; i++){
		 						subString = new StringBuffer(subString).append(subVars.get(i)).toString();
		 					}
		 					msgText = messageFile.getMessage(msgId,subString).getText();
		 				}
		 				else{
							msgText = messageFile.getMessage(msgId).getText();
			            }
                    }
                    catch(Exception ex)
                    {
                        msgfException = ex;
                    }
                 }

                 if(   (msgfPath == null ) || ( msgfException != null )  ) {
                    if(msgfException != null)
                        System.err.println(msgfException);
                    else if (msgfPath== null )
                        System.err.println(new StringBuffer(" The message file [").append(msgResource).append("] cound not be found").toString());

    	    	 	// When the message file is missing or reading it fails, the message id itself
    	    	 	// is returned as the text.
    	    	 	msgText = msgId;
    	    	 	String errText = new StringBuffer(" Error occurred getting message for message id, [").append(msgId).append("] from iSeries message file, [").append(msgResource).append("].").toString();
    			    System.err.println(errText);

    			    // if trace is enabled, also add the error info to the trace data available as
    			    // a session object available to a servlet error page
    			    if (_bTraceToErrorPage)
    			    {
    			        WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(request.getSession(true),true);
    			        rtSupport.appendErrorTrace(errText);
    			    }
                 }
	    	 	return msgText;
	    	}
		}
        else
		{
            // Return the id since that is the best we can get
            String errText = "The message resource was not configured.";
            System.err.println(errText);

            // if trace is enabled, also add the error info to the trace data available as
            // a session object available to a servlet error page
            if (_bTraceToErrorPage)
            {
                WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(request.getSession(true),true);
                rtSupport.appendErrorTrace(errText);
            }
            // With no message resource configured, the id itself is returned.
            return(msgId);
        }
	}

	/**
	 * Convert the message code to a String
	 * @param msgCode
	 * @param subVars
	 * @return
	 */
	private String msgCodeToString(Object msgCode, Vector subVars, HttpServletRequest request)
	{
		// Appends to subVars as a side effect, so the caller must clear it between codes. Returns
		// null for a null or unrecognized code, and the caller then skips that code.
		String strCode = null;

		// Numeric codes are cut to int through intValue(). A BigDecimal 12.7 becomes "12", and a
		// Long outside the int range wraps.
		if(msgCode instanceof Long){
			int intCode = ((Long)msgCode).intValue();
            strCode = Integer.toString(intCode);
		}
		else if(msgCode instanceof Integer){
			int intCode = ((Integer)msgCode).intValue();
            strCode = Integer.toString(intCode);

		}
		else if(msgCode instanceof Short){
			int intCode = ((Short)msgCode).intValue();
            strCode = Integer.toString(intCode);
		}
		else if(msgCode instanceof BigDecimal){
			int intCode = ((BigDecimal)msgCode).intValue();
            strCode = Integer.toString(intCode);
		}
		else if(msgCode instanceof Float){
			int intCode = ((Float)msgCode).intValue();
            strCode = Integer.toString(intCode);
		}
		else if(msgCode instanceof Double){
			int intCode = ((Double)msgCode).intValue();
            strCode = Integer.toString(intCode);
		}
		else if (msgCode instanceof Character)
		{
			Character ch = (Character)msgCode;
			strCode = ch.toString();
		}
		else if (msgCode instanceof Boolean)
		{
			Boolean b = (Boolean)msgCode;
			strCode = b.toString();
		}
		else if (msgCode instanceof Byte)
		{
			// A Byte code becomes a one-character string decoded with the platform default
			// charset.
			Byte ch = (Byte)msgCode;
			byte barray[] = new byte[1];
			barray[0] = ch.byteValue();
			strCode = new String(barray);
		}
		else if(msgCode instanceof String){

            String info = ((String)msgCode).trim();
	        //message id and substituionvariables separated by spaces
		    int index = info.indexOf(' ');

	        // The first blank ends the message id and the rest becomes substitution variables. For
	        // example 'CPF1234 abc "x y" "a""b"' gives id CPF1234 and variables [abc, x y, a"b].
	        if(index > -1){

		    	strCode = info.substring(0,index); // get message id
			    info = info.substring(index); // get substitution variables

    	        String curToken = "";
	   	        boolean openDelim = false;
                // parsing info by spaces
	            for(int i = 0; i < info.length(); i++){
	                if((info.charAt(i) == ' ') && !openDelim){
	                    if(curToken.length() > 0){
	                     	subVars.add(curToken);
	                      	curToken = "";
	                    }
	                }
	                else if((info.charAt(i) == '\"')){
	                    // Two quotes in a row stand for one literal quote and do not open or close
	                    // a quoted group.
	                    if((i < (info.length()-1)) && (info.charAt(i+1) == '\"')){
	                     	i++;
                       	    curToken = new StringBuffer(curToken).append('\"').toString();
	                    }
	                    else
	                    {
	                        // A single quote toggles quoting and ends the current token even in
	                        // mid-word, so abc"def yields the two tokens abc and def.
	                        if(!openDelim)
	                            openDelim = true;
	                        else
	                            openDelim = false;
	                        if(curToken.length() > 0){
	                           	subVars.add(curToken);
	                            curToken = "";
	                        }
	                    }
	                }
	                else
	                    curToken = new StringBuffer(curToken).append(info.charAt(i)).toString();
	            }
	            if(curToken.length() > 0)
	            	subVars.add(curToken);
     		}
        	else
        	    strCode = info;
		}
		else{
		    System.err.println("The message code type is not recognized.");
			return null;
		}
    	// A code that is blank after conversion is looked up under "*BLANK".
    	if(strCode.trim().length() < 1){
    	    strCode = "*BLANK";
    	}

        return strCode;
	}


	/**
	 * Handles primitive array
	 * @param obj
	 * @return
	 */
	private Object[] getArray(Object obj)
	{
  		// Object arrays pass through unchanged, and primitive arrays are boxed element by element.
  		Object[] oa = null;

        if (obj instanceof Object[])
        {
            oa = (Object[])obj;
        }
        else if (obj instanceof short[])
        {
            short[] a = (short[])obj;

            oa = new Short[a.length];
            for (int k=0; k<a.length; k++)
            {
                oa[k] = new Short(a[k]);
            }
    		return oa;
        }
        else if (obj instanceof int[])
        {
            int[] a = (int[])obj;

            oa = new Integer[a.length];
            for (int k=0; k<a.length; k++)
            {
                oa[k] = new Integer(a[k]);
            }
    		return oa;
        }
        else if (obj instanceof long[])
        {
            long[] a = (long[])obj;

            oa = new Long[a.length];
            for (int k=0; k<a.length; k++)
            {
                oa[k] = new Long(a[k]);
            }
    		return oa;
        }
        else if (obj instanceof float[])
        {
            float[] a = (float[])obj;

            oa = new Float[a.length];
            for (int k=0; k<a.length; k++)
            {
                oa[k] = new Float(a[k]);
            }
	        return oa;
        }
        else if (obj instanceof double[])
        {
            double[] a = (double[])obj;

            oa = new Double[a.length];
            for (int k=0; k<a.length; k++)
            {
                oa[k] = new Double(a[k]);
            }
        	return oa;
        }
        else if (obj instanceof char[])
        {
            char[] a = (char[])obj;

            oa = new Character[a.length];
            for (int k=0; k<a.length; k++)
            {
                oa[k] = new Character(a[k]);
            }
	        return oa;
        }
        else if (obj instanceof boolean[])
        {
            boolean[] a = (boolean[])obj;

            oa = new Boolean[a.length];
            for (int k=0; k<a.length; k++)
            {
                oa[k] = new Boolean(a[k]);
            }
            return oa;
        }
        else if (obj instanceof byte[])
        {
            byte[] a = (byte[])obj;

            oa = new Byte[a.length];
            for (int k=0; k<a.length; k++)
            {
                oa[k] = new Byte(a[k]);
            }
	        return oa;
        }
        else
        {
            // Any other value, null included, becomes a one-element array.
            oa = new Object[1];
            oa[0] = obj;
        }

  		return oa;
  	}

    /**
     *  Maps the message codes to message texts on the input or output form fields.
     * @param msgCodeObj
     * @param request
     * @param inputForm
     * @param resultsForm
     * @return the page of the first mapped message
     */
    protected String checkAndMapMessages(Object msgCodeObj, HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm)
     {
       	// Can return only one page to flow control on ...
     	String firstErrPage = null;

    	// Reused for every code. It is cleared at the top of each loop pass so variables from one
    	// code do not leak into the next.
    	Vector subVars = new Vector();

        // hashtable to hold all the messages accumulated
        Hashtable inMsgTable = new Hashtable();
        Hashtable outMsgTable = new Hashtable();

        // Struts message hold for message mapping associated with *DEFAULT key
        Object msgHolder = null;// This is declared as an Object type but is being filled with an ActionMessages object

     	// Turns a single code, an object array or a primitive array into one object array, so the
     	// loop below handles all three alike.
     	Object[] msgCodes = getArray(msgCodeObj);

		for (int i=0; i < msgCodes.length; i++)
		{

			subVars.clear();

			// put the substitution variables in the subVars vector
			String strCode = msgCodeToString(msgCodes[i], subVars, request);

			// No need to carry on if there is no message code
			if (strCode != null)
			{
		 		String errPage;

				// Lookup order is the exact code first, then the "*OTHER" entry. With neither, the
				// code is only logged.
				PageAndField pf = (PageAndField)_msgCodeMap.get(strCode);

				// Try to get the message handling specs for this message code.
				if (pf == null)
				{
					// Is there a message handling definition for *OTHER.
					pf = (PageAndField)_msgCodeMap.get("*OTHER");
				}

				WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(request.getSession(true),true);

                if (pf == null)
                {
                    String errText = new StringBuffer("The message code ").append(strCode).append(" is not associated with any messages.").toString();

                    System.err.println(errText);
                    if (_bTraceToErrorPage)
                        rtSupport.appendErrorTrace(errText);
                }
				else
				{
                    String msgId = pf.getProperty("msgId");
					// "*NONE" suppresses the message entirely, and the code then does not count
					// toward the returned page.
					if (msgId.compareTo("*NONE") != 0)
					{
						if (msgId.compareTo("*PARM") == 0)
						{
						    // *PARM means that the message code from the host is the message id itself.
							msgId = strCode;
						}

						// A message goes to the input form when the "input" property is absent or
						// exactly "true". Any other value sends it to the results form.
						boolean isInputMsgCode = true;
						String strInput = pf.getProperty("input");
						if ( (strInput != null) && (strInput.compareTo("true") != 0) )
						{
							isInputMsgCode = false;
						}

						errPage = pf.getPage();

						//
		    			// look up message and get the substitution variables and replace
						// them in the message string
			    		//
						String msgText = getMessageText(msgId, subVars, inputForm, request);

					    int fieldType = FIELD_TYPE_STATICTEXT;
					    try
					    {
					        // A missing property makes parseInt throw NumberFormatException as
					        // well, so both a missing and a non-numeric fieldType fall back to
					        // static text.
					        fieldType = Integer.parseInt(pf.getProperty("fieldType"));
					    }
					    catch (NumberFormatException e)
					    {
					        // ignore, just use default
					    }

					    // Default keyword for message handling which will put up all the messages triggered in one Struts message field.
					    if (pf.getField() == "*DEFAULT")
					    {
					        // Add the message to the message field for default rendering.
					        msgHolder = addStrutsMsg(msgText, msgHolder, request);
					    }
					    else
					    {
					    	// fill in specific message field, not *DEFAULT (full page) message

					        Hashtable tab = null;

							String delimiter = pf.getProperty("delimiter");

					        if (isInputMsgCode)
					        {
					            tab = inMsgTable;
					        }
					        else
					        {
					            tab = outMsgTable;
					        }

					        // With a delimiter, each message becomes one list entry of the form
					        // text + delim + delim + "false". For example "Bad id" with ";"
					        // becomes "Bad id;;false".
					        if (delimiter != null)
					        {
                                Vector msgList = null;


                                if ( tab.containsKey(pf.getField()) )
                                {
                                    msgList = (Vector)tab.get(pf.getField());
                                }
                                else
                                {
                                    msgList = new Vector();
                                }

								//append the delimiter plus false for readonly
								msgText=  new StringBuffer(msgText).append(delimiter).append(delimiter).append("false").toString();

								msgList.add(msgText);
								// replace the existing list with the new one.
								tab.put(pf.getField(), msgList);
					        }
					        else
					        {
                                String msgList = null;

                                if ( tab.containsKey(pf.getField()) )
                                {
                                    msgList = (String)tab.get(pf.getField());
                                }
                                else
                                {
                                    msgList = new String("");
                                }

                                // if text field, add CR for multiline
                                if (fieldType == FIELD_TYPE_MLE)
                                {
                                    // For a multi-line field each message ends in CRLF, so the
                                    // messages stack as separate lines. Other fields get the texts
                                    // run together.
                                    msgText = new StringBuffer(msgText).append("\r\n").toString();
                                }

                                // append this message to any existing message for this field.
                                msgList = new StringBuffer(msgList).append(msgText).toString();

                                // replace the existing msg with the new one.
                                tab.put(pf.getField(), msgList);
					        }
					    }

					    // Only the first handled message decides the page, because one request can
					    // forward to one page only.
					    if (firstErrPage == null)
					    	firstErrPage = errPage;
					}
				}
			}
		}



		// Loop through all messages in input table and display them in the field
        ISeriesActionFormInterface form = null;
        Enumeration enumValue = null;
        Enumeration enumKey = null;

        // Only one table reaches a form. If any message mapped to the input form, every message
        // meant for the output form is dropped for this request.
        if (!inMsgTable.isEmpty())
        {
            form = (ISeriesActionFormInterface)inputForm;
            enumValue = inMsgTable.elements();
            enumKey = inMsgTable.keys();
        }
        else if (!outMsgTable.isEmpty())
        {
            form = resultsForm;
            enumValue = outMsgTable.elements();
            enumKey = outMsgTable.keys();
        }

        // Keys and values come from two enumerations of the same table and are paired by position.
        while ( (enumKey != null) && (enumKey.hasMoreElements()) )
        {
             Object msgList = enumValue.nextElement();
             String field = (String)enumKey.nextElement();

             if (msgList instanceof java.util.Vector)
             {
                 Vector v = (Vector)msgList;

                 String[] values = new String[v.size()];
                 for( int i=0; i < v.size(); i++ )
                 {
                     values[i] = (String)v.get(i);
                 }

                 form.setValues(field,values);
             }
             else if (msgList instanceof java.lang.String)
             {
                 String values = (String)msgList;

                 form.setValue(field,values);
             }
        }

        // The form that received the messages replaces WIT_PAGEFORMBEAN in the session. Nothing is
        // stored when no message mapped to a specific field.
        HttpSession session = request.getSession(false);
        if ((session != null ) && (form != null))
        {
            session.setAttribute("WIT_PAGEFORMBEAN", form) ;
        }

        // Holds the page of the first code that produced a message, or null when every code was
        // unmapped or "*NONE".
        return firstErrPage;
     }



	protected String checkMessageHandling( String code, HttpServletRequest request, ActionForm inputForm, ISeriesActionFormInterface resultsForm)
	{

		AS400 as400 =  ((ISeriesActionFormInterface)inputForm).getAS400Object();
        HttpSession session = request.getSession(false);
        String codeOriginal = code;
        code = code.trim();

		String errPage = null;
		String strMsgFld = null;
		String msgText = null;
		MessageFile messageFile = null;
		String errorMsgSubText = null;

		// A code starting with '|' is a list of codes for the Struts global errors. The form then
		// goes back to the input page.
		if ( (code.length() != 0) && (code.charAt(0) == '|') ) 
		{
		    bindToStruts(code, request, as400);
		    errPage = getInputPage();
		}
		else
		{
			// A properties file takes precedence over a host message file. With neither set, no
			// message is produced and the page stays null.
			if (_strMsgFile != null)
			{
				// check against NoMessageCode first
				if ( (code.compareTo(_strNoMsgCode)) != 0)
				{
					try
					{
						if (_errorTable.containsKey(code))
						{
							// get field and page name for this message code
							strMsgFld = ((PageAndField)_errorTable.get(code)).getField();
							errPage = ((PageAndField)_errorTable.get(code)).getPage();

							// get message text for message id, code
							msgText = (java.util.ResourceBundle.getBundle(_strMsgFile)).getString(code);
						}
						else
						{
							System.err.println(new StringBuffer(" Error Message ID, ").append(code).append(", is not associated with any EntryField VCT in the input jsp page.").toString());
							// Unmapped codes use the default message registered by the first
							// addMessageItem call.
							strMsgFld = _defaultPageFld.getField();
							errPage = _defaultPageFld.getPage();
							msgText = (java.util.ResourceBundle.getBundle(_strMsgFile)).getString(_defaultMsgid);
						}
					}
					catch(MissingResourceException ex)
					{
						System.err.println(new StringBuffer(" Error in getting message for message id, [").append(code).append("] from message properties file, [").append(_strMsgFile).append(".properies] : ").append(ex).toString());
						strMsgFld = _defaultPageFld.getField();
						errPage = _defaultPageFld.getPage();
						try
						{
							msgText = java.util.ResourceBundle.getBundle(_strMsgFile).getString(_defaultMsgid);
						}
						catch(MissingResourceException ex1)
						{
							System.err.println(new StringBuffer(" Error in getting message for message id, [").append(code).append("] from message properties file, [").append(_strMsgFile).append(".properies] : ").append(ex1).toString());
							strMsgFld = _defaultPageFld.getField();
							errPage = _defaultPageFld.getPage();
						}
					}
				} // if( code.compareTo(_strNoMsgCode) != 0 )
			}
			else if (_strMsgHost != null)
			{
				errorMsgSubText = new String("");
		    	try
				{
		    		messageFile = new MessageFile(as400, _strMsgHost);
					if ( (code.compareTo(_strNoMsgCode)) != 0)
					{
						//
						// Size of iseries message id should be at least 7 bytes
						//
						if (  (codeOriginal != null) && (codeOriginal.length() > 6)  )
						{
							// The first 7 characters are the host message id and the rest is
							// substitution text. For example "CPF1234ABC" gives id CPF1234 and
							// text "ABC".
							String errorMsgId = codeOriginal.substring(0, 7);
							if ( codeOriginal.length() > 7 )
								errorMsgSubText = codeOriginal.substring(7);

							if ( _errorTable.containsKey(errorMsgId) )
							{
								strMsgFld = ((PageAndField)_errorTable.get(errorMsgId)).getField();
								errPage = ((PageAndField)_errorTable.get(errorMsgId)).getPage();
								msgText = messageFile.getMessage(errorMsgId,errorMsgSubText).getText() ;
							}
							else
							{
								System.err.println(new StringBuffer(" Error Message ID, ").append(errorMsgId).append(", is not associated with any EntryField VCT in the input jsp page.").toString());
								strMsgFld = _defaultPageFld.getField();
								errPage = _defaultPageFld.getPage();
								msgText = messageFile.getMessage(_defaultMsgid,errorMsgSubText).getText() ;
							}
						}
						else
						{
							System.err.println(new StringBuffer(" Invalid Message ID, ").append(codeOriginal).append(". Valid length should be greater than or equal to 7.").toString());
							strMsgFld = _defaultPageFld.getField();
							errPage = _defaultPageFld.getPage();
							msgText = messageFile.getMessage(_defaultMsgid,errorMsgSubText).getText() ;
						}
					}
				}
				catch(Exception ex)
				{
					System.err.println(new StringBuffer(" Exception caught, ").append(ex.toString()).append(", when accessing message file, ").append(_strMsgHost).append(".\r\n" ).toString() );
					strMsgFld = _defaultPageFld.getField();
					errPage = _defaultPageFld.getPage();
					try
					{
						msgText = messageFile.getMessage(_defaultMsgid,errorMsgSubText).getText()  ;
					}
					catch(Exception ex1)
					{
						System.err.println(new StringBuffer(" Exception caught, ").append(ex1.toString()).append(", when accessing message file, ").append(_strMsgHost).append(".\r\n" ).toString() );
						strMsgFld = _defaultPageFld.getField();
						errPage = _defaultPageFld.getPage();
					}
				}
			} // if( _strMsgHost != null )
			// A message is written only when a page was found. The no-message code leaves both
			// page and text null.
			if( errPage != null)
			{
				resultsForm.setMessage( strMsgFld, msgText);
			}
		} // if( code.charAt(0) != '|')
		if ( _bTraceToErrorPage )
		{
			WebIntRuntimeSupport.getInstance(session,true);
	  		// The text, null included, is also stored under two session keys for the error page.
	  		session.setAttribute("Affinity_ErrorMessageText", msgText);
	  		session.setAttribute("iwdt.errrorMessageText", msgText);
		}
        return errPage;
	}


     /*
	Convert Iseries Message Id to Java properties key.
	Add Message text to ActionErrors with key ActionErrors.GLOBAL_ERROR and save the ActionErrors into the request.
	The value of key ActionErrors.GLOBAL_ERROR will be displayed on next JSP page.
     */
	protected void bindToStruts(String codes, HttpServletRequest request, AS400 as400)
	{
		String delim = "|";
	 	if(codes != null )
	 	{
	 		if(codes.length() > 0)
	 		{
	 			// StringTokenizer skips empty tokens, so "|CPF1234||CPF5678" yields two codes.
	 			StringTokenizer token = new StringTokenizer(codes,delim);
	 			ActionErrors errors = new ActionErrors();
	 			while(token.hasMoreElements())
	 			{
	 				String code = token.nextToken();
					ActionError error = getActionError(code , as400);
					if(error != null){
						errors.add(ActionErrors.GLOBAL_ERROR,error);
					}
	 			}
	 			// The errors are saved only when at least one code produced an error.
	 			if(!errors.empty())
	 				saveErrors(request, errors);
	 		}
	 	}
	}

	private ActionError getActionError(String code, AS400 as400)
	{
		ActionError error = null;
        String codeOriginal = code;
        code = code.trim();

		if(_strMsgFile != null)
		{
			// With a properties file the code itself is the message key. The no-message code
			// yields null.
			if((code.compareTo(_strNoMsgCode)) != 0)
				error = new ActionError(code);
		}
		else if(_strMsgHost != null)
		{
    		String errorMsgSubText = new String("");
	    	try
			{
	    		MessageFile mf;
	    		mf = new MessageFile(as400, _strMsgHost);
				if ( (code.compareTo(_strNoMsgCode)) != 0)
				{
					if (  (codeOriginal != null) && (codeOriginal.length() > 6)  )
					{
						// Codes shorter than 7 characters, and failures to read the message file,
						// yield null.
						String errorMsgId = codeOriginal.substring(0, 7);
						if ( codeOriginal.length() > 7 )
							errorMsgSubText = codeOriginal.substring(7);
						String msgText = mf.getMessage(errorMsgId,errorMsgSubText).getText();
						// With a host message file, the resolved text is passed as the parameter
						// of the fixed message key.
						error = new ActionError(IWDT_MESSAGEKEY, msgText);
					}
					else
					{
						System.err.println(new StringBuffer(" Invalid Message ID, ").append(codeOriginal).append(". Valid length should be greater than or equal to 7.").toString());
					}
				} // if( code.compareTo(_strNoMsgCode) != 0 )
			}
			catch( Exception ex )
			{
				System.err.println(new StringBuffer(" Exception caught, ").append(ex.toString()).append(", when accessing message file, ").append(_strMsgHost).append(".\r\n" ).toString() );
			}
		} // _strMsgHost != null
		return error;
	}


	/*
	Input page for the main Struts form
	Mainly used when re-displaying the form page when error occurs
	*/
	protected void setInputPage(String page)
	{
		_strInputPage = page.trim();
	}
	/*
	Get the input page for the main Struts form
	Used for re-displaying the form page when error occurs
	*/
	protected String getInputPage()
	{
		return _strInputPage;
	}
	/*
	Outputs page for the main Struts form based on the feedback code.
	The page name matching  feedback code.
	flow control item can have a dynamic page
	*/
	protected void setOutputPage(String page)
	{
		_strOutputPage = page;
		_strOutputPagePath = _strOutputPage;
	}
	/*
	Return the page name matching the value returned from java code
	input.getFeedback().toString();.
	flow control item can have a dynamic page
	*/
	protected String getOutputPage(String flowIndicator)
	{
		flowIndicator = flowIndicator.trim();

		String nextPage = null;
		if (_htFlowControlTable != null)
		{
			// A key found in the table wins. Otherwise an indicator longer than one character that
			// starts with '/' is used as the page path itself, for example "/x.jsp". Anything else
			// gives null.
			if(_htFlowControlTable.containsKey(flowIndicator))
			{
				nextPage = (String)_htFlowControlTable.get(flowIndicator);
			}
			else if (flowIndicator.length() > 1)
			{
				// if dynamic page name
				if (flowIndicator.charAt(0) == '/')
				{
					nextPage = flowIndicator;

				}
			}
		}
		else
		{
			// Without a flow control table every indicator leads to the fixed output page.
			nextPage = _strOutputPage;
		}
		return nextPage;

	}

	protected String getOutputPage(String flowIndicator,HttpSession session)
	{
		String nextPage = getOutputPage(flowIndicator);

		if ( _bTraceToErrorPage )
		{
		    try
		    {
			    WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session,true);

			    rtSupport.appendErrorTrace(new StringBuffer("Posting output page:").append(nextPage).toString());
		    }
		    catch (IllegalStateException ex)
		    {
			    System.out.println(new StringBuffer("Posting output page:").append(nextPage).toString());
		    }
		}

		return nextPage;
	}

	protected String getOutputPage(HttpSession session)
	{
		String nextPage = getOutputPage();

		if ( _bTraceToErrorPage )
		{
		    try
		    {
			    WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session,true);

			    rtSupport.appendErrorTrace(  new StringBuffer("Posting output page:").append(nextPage).toString()  );
		    }
		    catch (IllegalStateException ex)
		    {
			    System.out.println(  new StringBuffer("Posting output page:").append(nextPage).toString()  );
		    }
		}

		return nextPage;
	}

	/*
	Return the outputs page for the main Struts form
	*/
	protected String getOutputPage()
	{
		return _strOutputPagePath.trim();
	}


	/*
		If the output page contains a subfile then initialize it
	*/
	private void reInitSubfile(String targetPage, HttpSession session)
	{

		// subfile controls
        for( int i=0; i < _subfileList.size(); i++ )
		{
		    PageAndField pf = (PageAndField)_subfileList.get(i);

		    // if page name on pagename/fieldname pair matches registered one
		    if( pf.getPage().compareTo(targetPage) == 0)
		    {
		    	// Subfile controls registered for the target page are reset before that page is
		    	// shown.
		    	SubFileControl.initSubfileControl( (HttpServletRequest)_request.get(), pf.getField() );
		    }
		}
	}


	protected ActionForward getForward(ActionMapping mapping,HttpSession session) throws Exception{
		// Uses the fixed output page and ignores feedback. A missing forward throws, and subfiles
		// are reset only on success.
		String nextPage = _strOutputPagePath.trim();

		ActionForward forward = mapping.findForward(nextPage);

		if ( _bTraceToErrorPage )
		{
		    try
		    {
			    WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session,true);

			    if ( forward == null )
			    {
			    	rtSupport.appendErrorTrace(  new StringBuffer("Unable to find the output forward for ").append(nextPage).toString()  );
			    }
			    else
			    {
			        rtSupport.appendErrorTrace(  new StringBuffer("Posting output page:").append(nextPage).toString()  );
			    }
		    }
		    catch (IllegalStateException ex)
		    {
			    if ( forward == null )
			    {
			    	System.err.println(  new StringBuffer("Unable to find the output forward for ").append(nextPage).toString()  );
			    }
			    else
			    {
			        System.out.println(  new StringBuffer("Posting output page:").append(nextPage).toString()  );
			    }
		    }
		}

        // Fail when no forward was found for the output page.
		if ( forward == null )
		    throw new Exception();


        //subfile controls
        reInitSubfile(nextPage, session);

     	return(forward);
	}



    /**
     * Get the feedback code from template and then find interactions forward
     * determined by feedback-table.
     */
    protected ActionForward getForward(String flowIndicator, ActionMapping mapping,HttpSession session)throws Exception{
		// Resolution order: an exact match on the trimmed, non-empty indicator, then the "*OTHER"
		// entry, then "wdt_error" if that name is one of the mapped pages. A null indicator skips
		// all three.
		String nextPage = null;

		if (_htFlowControlTable != null)
		{

			if( flowIndicator != null )
			{
				flowIndicator = flowIndicator.trim();
		       	// With the constructor's table, "0" goes to "result", and any other value, blank
		       	// included, goes to "RecordNotFound" via "*OTHER".
		       	if ( !flowIndicator.equals("") && _htFlowControlTable.containsKey(flowIndicator) )
    		   	{
    		    	nextPage = (String)_htFlowControlTable.get(flowIndicator);
    		    }

		    	if (nextPage == null)
		    	{
			    	if (_htFlowControlTable.containsKey(IWDT_OTHERFLOW))
			        	nextPage = (String)_htFlowControlTable.get(IWDT_OTHERFLOW);
		    	}

		    	if (nextPage == null)
		    	{
				    // Fall back to the error page if it is one of the flow control targets
				    if (_htFlowControlTable.contains(IWDT_ERRORPAGE))
				    {
		                // The table's contains() checks page values, not keys. This loop therefore
		                // only finds the value "wdt_error" again.
		                String s = "";
		                flowIndicator = IWDT_ERRORPAGE;
		                Enumeration e = _htFlowControlTable.elements();
		                while (e.hasMoreElements()) {
                		    if (( (s = (String)e.nextElement()).equals(flowIndicator))) {
                    			nextPage = s;
		            		    break;
                		    }
            	   		}
				    }
		    	}
            }
		}
		else
		{
			nextPage = _strOutputPage;
		}

		ActionForward forward = null;

		// Any unresolved page ends in the exception below, which execute turns into the error
		// page.
		if (nextPage != null)
		   forward = mapping.findForward(nextPage);

		if ( _bTraceToErrorPage )
		{
		    try
		    {
			    WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session,true);

			    if ( forward == null )
			    {
			        rtSupport.appendErrorTrace(  new StringBuffer("Unable to find the output forward for the flow control value, ").append(flowIndicator).toString()  );
		            rtSupport.appendErrorTrace("Please check the flow control specification for this interaction and/or ");
		            rtSupport.appendErrorTrace("the host program logic.");
			    }
			    else
			    {
			        rtSupport.appendErrorTrace(  new StringBuffer("Posting output page:").append(nextPage).toString()  );
			    }
		    }
		    catch (IllegalStateException ex)
		    {
			    if ( forward == null )
			    {
			        System.err.println(  new StringBuffer("Unable to find the output forward for the flow control value, ").append(flowIndicator).toString()  );
		        	System.err.println("Please check the flow control specification for this interaction and/or ");
	        		System.err.println("the host program logic.");
			    }
			    else
			    {
			        System.out.println(  new StringBuffer("Posting output page:").append(nextPage).toString()  );
			    }
		    }
		}

        // Fail when no forward was found for the flow control value.
		if ( forward == null )
		    throw new Exception();

        //subfile controls
        // We need to find out if the next page has a subfile
        reInitSubfile(nextPage, session);

     	return(forward);
	}


    /*
    * Utility method to get the values from the session.
    */
    public String[] getValuesFromSession(String name, String id, HttpSession session) throws Exception
    {
        String[] strOut = null;
        boolean bFound = true;


        // A String[] is returned as the stored array itself. A single String is wrapped in a new
        // array.
        Object sessionObj =session.getAttribute(id);

        // Once the object is found from the session, then determine the type to set in appropriate String format.
        if( sessionObj != null )
        {
        	if( sessionObj instanceof String[] )
            {
            	strOut = ( String[] ) sessionObj;
            }
            else if( sessionObj instanceof String )
            {
            	strOut = new String[1];
                strOut[0] = ( String ) sessionObj;
            }
            else
            {
                bFound = false;
            }

        }
        else
        {
            bFound = false;
        }

		if (!bFound)
		{
		    // Session object was not found for the specified name.
		    WebIntRuntimeSupport rtSupport = WebIntRuntimeSupport.getInstance(session,true);

		    System.err.println(new StringBuffer(" isTraceOn = ").append(rtSupport.isTraceOn()).toString());

		    if ( rtSupport.isTraceOn() )
		    {

		        rtSupport.appendErrorTrace(new StringBuffer("Session object for name = [").append(id).append("] was not found.").toString());
		        rtSupport.appendErrorTrace(new StringBuffer("Check the 'Name in Session' setting of the output page field [").append(name).append("].").toString());
		        rtSupport.appendErrorTrace(new StringBuffer("Check that the session object has been saved with the same name [").append(id).append("]").toString());
		    }

		    // A missing attribute or one of another type throws after the trace entries are
		    // written.
		    throw new Exception();
		}
        else
        {
        	return strOut;
        }
    }

	protected void handleSubfile(String subfileID)
	{
		_bHandleSubfile = true;

		if (_alSubfileIDs == null)
		{
			_alSubfileIDs = new ArrayList();
		}

		_alSubfileIDs.add(subfileID);

		return;
	}

	protected ArrayList getSubfileIDs()
	{
		return _alSubfileIDs;
	}

	/**
	 * Set by Struts.
	 */
	public void setServlet(ActionServlet servlet)
	{
		super.setServlet(servlet);
		_actionServlet = servlet;
	}

	/**
	 * Initialize this object.
	 */
	private void initialize(HttpServletRequest request)
	{

	    ActionServlet actionServlet = getServlet();
	    if (actionServlet != null)
	    {

			String traceFlag = actionServlet.getServletContext().getInitParameter("WDT_FLGERRORDETAILS");
			// Tracing is turned on only by "true" in any case and is never turned back off in this
			// class.
			if ((traceFlag != null) && (traceFlag.equalsIgnoreCase("true")))
			{
				_bTraceToErrorPage = true;
			}


		    // Object to Runtime cleanup, when session is destroyed
			ServletContext sc = actionServlet.getServletContext();
		    libName = sc.getInitParameter("WDT_PROCEDURELIB");
		    pgmName = sc.getInitParameter("WDT_SERVICEPROG");
		    entryName = sc.getInitParameter("WDT_ENTRYPOINT");
		    pgmType = sc.getInitParameter("WDT_PROGRAMTYPE");

	    	if (libName != null && pgmName != null)
	    	{
	    	    // The type is compared with "*SRVPGM" in any case. For example library MYLIB and
	    	    // program CLEAN give "/QSYS.LIB/MYLIB.LIB/CLEAN.SRVPGM", and any other or no type
	    	    // gives ".PGM".
	    	    if(SRVPGM.equalsIgnoreCase(pgmType))
	    	    {
	    	 	    cleanupSrvPgmName = new StringBuffer("/QSYS.LIB/").append(libName).append(".LIB/").append(pgmName).append(".SRVPGM").toString();
	    	    }
	    	    else
	    	    {
	    	        cleanupPgmName = new StringBuffer("/QSYS.LIB/").append(libName).append(".LIB/").append(pgmName).append(".PGM").toString();
	    	    }
	    	}

            _bInit = true;
        }
        else
        {
            // Without a servlet, _bInit stays false, so initialization is tried again on the next
            // request.
            _bInit = false;
        }
    }

	private boolean _bInvalidateSession = false;

	private ArrayList _alSubfileIDs = null;
	private boolean _bHandleSubfile = false;

	//initialize() method called or not
	private boolean _bInit = false;

	// Wrapped IBM i program specification
	private String _programName = "";
	private String _strInteractionName = "";

	private boolean _bTraceToErrorPage = false;
	private String _projectName = "";
	private String _strActionName = "";

	// Input and output related
    private String libName = null;
    private String pgmName = null;
    private String entryName = null;
    private String cleanupPgmName = null;
    private String cleanupSrvPgmName = null;
    private String pgmType = null;
    /**
     * Set in postprocessing from the "wdt400.invalidateSession" session attribute.
     */
    private String invalidateSession = null;
    private final static String SRVPGM = "*SRVPGM";

	// Workflow control
	private Hashtable _htFlowControlTable = null;

	// error page and field name handling
	private Hashtable	_errorTable = new Hashtable();
	private String		_strNoMsgCode	= null;
	private String		_strMsgFile	= null;
	private String		_strMsgHost	= null;
	private String		_strInputPage = null;
	private String		_strOutputPage = null;
	private String		_strOutputPagePath = null;

	// If false, no program call command is created
	private boolean _bPgmCall = true;

    private PageAndField _defaultPageFld = null;
    private String _defaultMsgid = null;


	private transient ActionServlet _actionServlet = null;

	/*
	Message code Map
	This map contains the information about which pages and fields a given message code maps to.
	*/
	private Hashtable _msgCodeMap = new Hashtable();

    /*
	Support for subfile controls
    */
	private Vector _subfileList        = new Vector();
	/**
	 * Input subfile entries supply the page and field names that are passed to
	 * SubFileControl.handleSubmit in preprocessing.
	 */
	private Vector _inputSubfileList   = new Vector();


    // Request and Response of each thread's current request for getReference support
    private ThreadLocal _request  = new ThreadLocal();
    private ThreadLocal _response = new ThreadLocal();

    /**
     * Messages collect in one holder, and each call saves the whole holder again, so the request
     * always carries every default message so far.
     */
    private Object addStrutsMsg(String msgText, Object msgs, HttpServletRequest request) {

		ActionMessages msgHolder = (ActionMessages) msgs;
		if (msgHolder == null) {
			msgHolder = new ActionMessages();
		}
		ActionMessage strutsMsg = new ActionMessage(IWDT_DFT_KEY, msgText);
		msgHolder.add(ActionMessages.GLOBAL_MESSAGE, strutsMsg);

		saveMessages(request, msgHolder);

		return msgHolder;

	}


}
