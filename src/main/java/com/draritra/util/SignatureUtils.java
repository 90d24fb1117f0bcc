/*
 * Converts between reflection Constructor and Method objects and JVM-style descriptor strings such
 * as "(I[Ljava/lang/String;)V", and parses such strings back into Class arrays. Building a
 * descriptor goes from the two public getters through makeSignature, which calls getClassType for
 * each parameter and for the return type; getClassType handles arrays and primitives and hands
 * every other class to getClassDesc. Parsing goes through parseSignature, which splits off the
 * return type and reads the parameter letters one by one, loading named classes with
 * Class.forName.
 */
package com.draritra.util;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SignatureUtils {

    public static String getConstructorSignature(Constructor c) {
        Class[] parms = c.getParameterTypes();
        // A constructor returns nothing, so its descriptor always ends in "V".
        Class ret = Void.TYPE;
        return makeSignature(parms, ret);
    }

    public static String getMethodSignature(Method m) {
        Class[] parms = m.getParameterTypes();
        Class ret = m.getReturnType();

        return makeSignature(parms, ret);
    }

    public static Class<?>[] getParameterTypes(String signature) {
        return parseSignature(signature, null);
    }

    /**
     * Without a leading "(" the whole string is read as a list of types. If returnType is
     * non-null, its slot 0 receives the return type. For example, "(I[J)V" returns {int, long[]}
     * and sets returnType[0] to void.
     */
    public static Class<?>[] parseSignature(String signature, Class<?>[] returnType) {
        ArrayList<Class<?>> parms = new ArrayList<>();

        if (isNil(signature)) {
            return parms.toArray(new Class[parms.size()]);
        }

        if (signature.startsWith("(")) {
            signature = signature.substring(1);
            
            int rparenPos = signature.indexOf(')');

            if (rparenPos == -1) {
                throw new RuntimeException("Invalid signature - does not contain )");
            }

            // The text after ")" is parsed as its own type list, and the first entry of that list
            // is taken as the return type.
            Class<?>[] rType = parseSignature(signature.substring(rparenPos + 1), null);
            signature = signature.substring(0, rparenPos);

            if (returnType != null) {
                returnType[0] = rType[0];
            }
        }

        // Covers both "()" with no parameters and a string that held only the return part.
        if (isNil(signature)) {
            return parms.toArray(new Class[parms.size()]);
        }

        StringReader sr = new StringReader(signature);
        StringBuffer classNameBuffer = new StringBuffer();
        int arrayDimensions = 0;

        try
        {
            for (int chr = sr.read(); chr != -1; chr = sr.read()) {
                // Characters not handled here, such as a stray ")", fall through the switch and
                // are ignored.
                switch (chr) {
                    case '[':
                        // Each '[' adds a dimension to the next type read; the count is cleared
                        // once that type is added.
                        arrayDimensions++;
                        break;
                    case 'I': //fall through
                    case 'Z': //fall through
                    case 'B': //fall through
                    case 'C': //fall through
                    case 'S': //fall through
                    case 'J': //fall through
                    case 'F': //fall through
                    case 'D':
                        switch(chr) {
                            case 'I': parms.add(arrayType(Integer.TYPE, arrayDimensions)); break;
                            case 'Z': parms.add(arrayType(Boolean.TYPE, arrayDimensions)); break;
                            case 'B': parms.add(arrayType(Byte.TYPE, arrayDimensions)); break;
                            case 'C': parms.add(arrayType(Character.TYPE, arrayDimensions)); break;
                            case 'S': parms.add(arrayType(Short.TYPE, arrayDimensions)); break;
                            case 'J': parms.add(arrayType(Long.TYPE, arrayDimensions)); break;
                            case 'F': parms.add(arrayType(Float.TYPE, arrayDimensions)); break;
                            case 'D': parms.add(arrayType(Double.TYPE, arrayDimensions)); break;
                        }
                        arrayDimensions = 0;
                        break;
                    case 'V':
                        parms.add(Void.TYPE);
                        arrayDimensions = 0;
                        break;
                    // Reads up to the ";" or the end of the string and turns slashes into dots, so
                    // "Ljava/lang/String;" loads java.lang.String.
                    case 'L':
                        classNameBuffer.setLength(0);
                        
                        for (chr = sr.read(); ((chr != -1) && (chr != ';')); chr = sr.read()) {
                            classNameBuffer.append((char)chr);
                        }

                        String className = classNameBuffer.toString();
                        className = className.replace('/', '.');
                        Class clazz = null;
                        try {
                            clazz = Class.forName(className);
                        } catch (ClassNotFoundException e) {
                            // A name that cannot be loaded stops the whole parse rather than being
                            // skipped.
                            throw new RuntimeException("Unable to load class " + className);
                        }
                        parms.add(arrayType(clazz, arrayDimensions));
                        arrayDimensions = 0;
                }
            }
        } catch (IOException e) {}

        return parms.toArray(new Class[parms.size()]);
    }

    /**
     * Wraps the type once per dimension, so (int, 2) gives int[][]; zero dimensions return the
     * type unchanged.
     */
    private static Class<?> arrayType(Class<?> type, int dimensions) {
        for (int i = 0; i < dimensions; i++) {
            type = type.arrayType();
        }
        return type;
    }

    private static String makeSignature(Class[] parms, Class returnType) {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        for (Class arg : parms) {
            sb.append(getClassType(arg));
        }
        sb.append(')');
        sb.append(getClassType(returnType));

        return sb.toString();
    }

    /**
     * Arrays recurse on their component type, adding one "[" per level: String[][] becomes
     * "[[Ljava/lang/String;". Primitives map to single letters, and everything else is passed to
     * getClassDesc.
     */
    private static String getClassType(Class arg) {
        StringBuilder sb = new StringBuilder();
        if (arg.isArray()) {
            sb.append('[');
            sb.append(getClassType(arg.getComponentType()));
            return sb.toString();
        } else if (arg.isPrimitive()) {
            if (arg.equals(Integer.TYPE)) {
                sb.append('I');
                return sb.toString();
            } else if (arg.equals(Void.TYPE)) {
                sb.append('V');
                return sb.toString();
            } else if (arg.equals(Boolean.TYPE)) {
                sb.append('Z');
                return sb.toString();
            } else if (arg.equals(Byte.TYPE)) {
                sb.append('B');
                return sb.toString();
            } else if (arg.equals(Character.TYPE)) {
                sb.append('C');
                return sb.toString();
            } else if (arg.equals(Short.TYPE)) {
                sb.append('S');
                return sb.toString();
            } else if (arg.equals(Long.TYPE)) {
                sb.append('J');
                return sb.toString();
            } else if (arg.equals(Float.TYPE)) {
                sb.append('F');
                return sb.toString();
            } else if (arg.equals(Double.TYPE)) {
                sb.append('D');
                return sb.toString();
            }
        }
        sb.append(getClassDesc(arg));
        return sb.toString();
    }

    private static String getClassDesc(Class arg) {
        StringBuilder sb = new StringBuilder();
        sb.append('L');

        // Class.toString prefixes "class " or "interface ", so cutting 6 or 10 characters removes
        // the word and its space. Any other form is used as returned.
        String type = arg.toString();
        if (type.startsWith("class")) {
            type = type.substring(6);
        } else if (type.startsWith("interface")) {
            type = type.substring(10);
        } 
        sb.append(type.replace('.', '/'));
        sb.append(';');

        return sb.toString();
    }

    /**
     * Null and empty strings are treated alike, and both make parseSignature return an empty
     * array.
     */
    private static boolean isNil(String s) {
        return ((s == null) || (s.length() == 0));
    }
}
