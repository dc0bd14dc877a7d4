/*
 * Static helpers for arrays that keep no state between calls: picking an element by the current
 * clock, joining the string forms of elements with a separator, testing membership with equals,
 * and concatenating two char arrays into a new array.
 */
package com.prisatix.android;

import java.util.Date;

public final class ArrayUtils
{
	public static Object pickRandom(Object[] array)
	{
		Object result = null;
		
		Date date;
		try
		{
            if (array == null)
                result = null;
            else
            {
                date = new Date();
                final int count = array.length;
                if (count <= 0)
                {
                    result = null;
                }
                else
                {
                    // The index is the current time in milliseconds modulo the length, so the pick
                    // follows the clock rather than a random generator; for example, time 1003
                    // with 4 elements gives index 3.
                    long num = date.getTime();
                    num = num % count;
                    result = array[(int)num];
                }
            }
        }
        catch (Throwable e)
        {
        	result = array[0];
        }

		return result;
	}
	
	
	public static String join(final Object[] array, String glue)
	{
		if ((array == null) || (array.length == 0))
			return "";
		if (glue == null)
			glue = "";
		StringBuffer buffer = new StringBuffer();
		boolean nonempty = false;
		final int length = array.length;
		for (int index = 0; index < length; index++)
		{
			// Null elements and elements whose string form is null or empty are skipped, and glue
			// goes only between kept items, so {"a", null, "", "b"} with ", " gives "a, b".
			if (array[index] == null)
				continue;
			final String item = array[index].toString();
			if ((item == null) || (item.length() == 0))
				continue;
			
			if (nonempty)
				buffer.append(glue);
			buffer.append(item);

			nonempty = true;
		}
		return buffer.toString();
	}
	
	
	public static boolean contains(Object[] list, Object item)
	{
        if ((list == null) || (item == null))
        	return false;

    	boolean matches = false;
    	// The comparison calls item.equals, so null entries in the list simply never match.
    	for (Object i : list)
    		if (item.equals(i))
        	{
        		matches = true;
        		break;
        	}

    	return matches;
    }


	/**
	 * Concatenates two char arrays.
	 * If one of them is null or empty, a copy of the other one is returned.
	 * 
	 * @param chars1
	 * @param chars2
	 * @return A new array containing the two parameters
	 */
	public static char[] concat(char[] chars1, final char[] chars2)
	{
        char[] result;

        // If one input is null or empty, the result is a clone of the other, or an empty array
        // when both are missing, so a caller's array is never returned itself.
        if ((chars1 == null) || (chars1.length <= 0))
        {
            result = (chars2 == null) ? new char[0] : chars2.clone();
        }
        else
        {
            if ((chars2 == null) || (chars2.length <= 0))
                result = chars1.clone();
            else
            {
                int chars1Length = chars1.length;
                int chars2Length = chars2.length;
                result = new char[chars1Length + chars2Length];

                int pos = 0;
                for (int index = 0; index < chars1Length; index++)
                    result[pos++] = chars1[index];
                for (int index = 0; index < chars2Length; index++)
                    result[pos++] = chars2[index];
            }
        }

        return result;
    }
}
