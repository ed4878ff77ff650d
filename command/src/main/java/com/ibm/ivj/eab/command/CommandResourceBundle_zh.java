/*
 * Supplies Chinese texts for the same message keys as the other locale bundles of this package, as
 * a ListResourceBundle that ResourceBundle.getBundle selects for a zh locale by the _zh suffix of
 * the class name. On the first getString call the base class loads the pairs from getContents into
 * a lookup table, and a key absent here is looked up in the parent bundle. Keys must match the
 * other bundles character for character, since only the whole key string is compared.
 */
package com.ibm.ivj.eab.command;

import java.util.ListResourceBundle;

public class CommandResourceBundle_zh extends ListResourceBundle {
   
   /* Localizable messages */
   static final String copyright = 
      "(c) \u7248\u6743 Example \u516c\u53f8 1998.";

	/**
	 * Hands back the static array directly; the base class reads it only once, lazily, so the
	 * array's contents should not be changed after loading.
	 */
	protected Object[][] getContents() {
		return contents;
	}
   /**
    * Rows are key then message, and a null in either place makes the base class throw
    * NullPointerException when it builds its table. The row order is not used for lookup, so the
    * same key set as the Portuguese bundle can be kept in any order.
    */
   static final Object[][] contents = {
      { "IVJC0850__No_output_candid", "IVJC0850\uff1a\u6ca1\u6709\u8f93\u51fa\u5019\u9009\u4e0e\u4ece\u8fde\u63a5\u5668\u8fd4\u56de\u7684\u6570\u636e\u5339\u914d\u3002" }, //$NON-NLS-1$
      { "IVJC0856__connect_throws_L", "IVJC0856\uff1a\u8fde\u63a5\u629b\u51fa LogonException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0857__connect_throws_N", "IVJC0857\uff1a\u8fde\u63a5\u629b\u51fa NoConnectionAvailableException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0858__connect_throws_A", "IVJC0858\uff1a\u8fde\u63a5\u629b\u51fa AlreadyConnectedException \u65b9\u6cd5 " }, //$NON-NLS-1$
      { "IVJC0859__connect_throws_C", "IVJC0859\uff1a\u8fde\u63a5\u629b\u51fa CommunicationException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0860__disconnect_throw", "IVJC0860\uff1a\u65ad\u5f00\u8fde\u63a5\u629b\u51fa NotConnectedException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0861__disconnect_throw", "IVJC0861\uff1a\u65ad\u5f00\u8fde\u63a5\u629b\u51fa CommunicationException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0864__Communication_no", "IVJC0864\uff1a\u672a\u63d0\u4f9b\u901a\u4fe1" }, //$NON-NLS-1$
      { "IVJC0865__InteractionSpeci", "IVJC0865\uff1a\u672a\u63d0\u4f9b InteractionSpecification" }, //$NON-NLS-1$
      { "IVJC0862__execute_throws_C", "IVJC0862\uff1a\u6267\u884c\u629b\u51fa ConnectorException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0863__disconnect_after", "IVJC0863\uff1a\u5728\u6267\u884c\u5931\u8d25\u7684\u5f02\u5e38\u4e4b\u540e\u65ad\u5f00\u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0855__Unable_to_stop_c", "IVJC0855\uff1a\u4e0d\u80fd\u505c\u6b62\u901a\u4fe1\u3002" }, //$NON-NLS-1$
      { "IVJC0851__connect_throws_L", "IVJC0851\uff1a\u8fde\u63a5\u629b\u51fa LogonException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0852__connect_throws_N", "IVJC0852\uff1a\u8fde\u63a5\u629b\u51fa NoConnectionAvailableException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0853__connect_throws_A", "IVJC0853\uff1a\u8fde\u63a5\u629b\u51fa AlreadyConnectedException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0854__connect_throws_C", "IVJC0854\uff1a\u8fde\u63a5\u629b\u51fa CommunicationException \u65b9\u6cd5" }, //$NON-NLS-1$
      { "IVJC0866__SelectorRecord.s", "IVJC0866: SelectorRecord.setBytes(): \u5339\u914d\u5230\u591a\u4e2a\u5019\u9009\u503c\u3002" }, //$NON-NLS-1$
   };
}
