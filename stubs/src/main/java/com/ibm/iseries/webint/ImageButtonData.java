/*
 * Stand-in for the web interaction runtime's data of an image button. No page here has one, so it
 * holds nothing.
 */
package com.ibm.iseries.webint;

public class ImageButtonData
{
}
