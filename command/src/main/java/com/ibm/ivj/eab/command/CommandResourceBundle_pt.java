/*
 * Supplies Portuguese texts for the command package's error messages as a ListResourceBundle,
 * which ResourceBundle.getBundle finds for a pt locale through the _pt suffix of the class name.
 * The base class reads getContents on first lookup, builds a key table from it, and falls back to
 * the parent bundle for any key not listed here.
 */
package com.ibm.ivj.eab.command;

import java.util.ListResourceBundle;

public class CommandResourceBundle_pt extends ListResourceBundle {
   
   /* Localizable messages */
   static final String copyright = 
      "(c) Copyright Example Corporation 1998.";

	/**
	 * Returns the shared static array itself, not a copy, so the rows must be complete once the
	 * class is initialized.
	 */
	protected Object[][] getContents() {
		return contents;
	}
   /**
    * Each row is a key and its message; lookup goes by key, so row order does not matter and
    * IVJC0856 may precede IVJC0851. The IVJC0851–0854 and IVJC0856–0859 rows share wording but
    * keep distinct keys.
    */
   static final Object[][] contents = {
      { "IVJC0850__No_output_candid", "IVJC0850: Nenhum candidato de sa\u00edda corresponde aos dados retornados do conector." }, //$NON-NLS-1$
      { "IVJC0856__connect_throws_L", "IVJC0856: M\u00e9todo connect lan\u00e7a LogonException" }, //$NON-NLS-1$
      { "IVJC0857__connect_throws_N", "IVJC0857: M\u00e9todo connect lan\u00e7a NoConnectionAvailableException" }, //$NON-NLS-1$
      { "IVJC0858__connect_throws_A", "IVJC0858: M\u00e9todo connect lan\u00e7a AlreadyConnectedException" }, //$NON-NLS-1$
      { "IVJC0859__connect_throws_C", "IVJC0859: M\u00e9todo connect lan\u00e7a CommunicationException" }, //$NON-NLS-1$
      { "IVJC0860__disconnect_throw", "IVJC0860: M\u00e9todo disconnect lan\u00e7a NotConnectedException" }, //$NON-NLS-1$
      { "IVJC0861__disconnect_throw", "IVJC0861: M\u00e9todo disconnect lan\u00e7a CommunicationException" }, //$NON-NLS-1$
      { "IVJC0864__Communication_no", "IVJC0864: Comunica\u00e7\u00e3o n\u00e3o fornecida" }, //$NON-NLS-1$
      { "IVJC0865__InteractionSpeci", "IVJC0865: InteractionSpecification n\u00e3o fornecido" }, //$NON-NLS-1$
      { "IVJC0862__execute_throws_C", "IVJC0862: M\u00e9todo execute lan\u00e7a ConnectorException" }, //$NON-NLS-1$
      { "IVJC0863__disconnect_after", "IVJC0863: M\u00e9todo disconnect ap\u00f3s a exce\u00e7\u00e3o em execute falhou" }, //$NON-NLS-1$
      { "IVJC0855__Unable_to_stop_c", "IVJC0855: Incapaz de interromper a comunica\u00e7\u00e3o." }, //$NON-NLS-1$
      { "IVJC0851__connect_throws_L", "IVJC0851: M\u00e9todo connect lan\u00e7a LogonException" }, //$NON-NLS-1$
      { "IVJC0852__connect_throws_N", "IVJC0852: M\u00e9todo connect lan\u00e7a NoConnectionAvailableException" }, //$NON-NLS-1$
      { "IVJC0853__connect_throws_A", "IVJC0853: M\u00e9todo connect lan\u00e7a AlreadyConnectedException" }, //$NON-NLS-1$
      { "IVJC0854__connect_throws_C", "IVJC0854: M\u00e9todo connect lan\u00e7a CommunicationException" }, //$NON-NLS-1$
      { "IVJC0866__SelectorRecord.s", "IVJC0866: SelectorRecord.setBytes(): mais de um candidato corresponde." }, //$NON-NLS-1$
   };
}
