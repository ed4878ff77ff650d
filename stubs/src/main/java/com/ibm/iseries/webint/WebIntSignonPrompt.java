/*
 * Stand-in for the web interaction runtime's sign-on prompt, a sign-on service that is not rebuilt
 * here: it never asks for a sign-on.
 */
package com.ibm.iseries.webint;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class WebIntSignonPrompt
{
    public static WebIntSignonPrompt getInstance(HttpSession session, Action action)
    {
        return new WebIntSignonPrompt();
    }

    /**
     * Returns the forward to the sign-on page, or null when no sign-on is needed: always null.
     */
    public ActionForward processSignonPromptFromAction(ActionMapping mapping, HttpServletRequest request)
    {
        return null;
    }
}
