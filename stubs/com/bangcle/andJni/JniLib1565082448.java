package com.bangcle.andJni;

/**
 * Stand-in for the code protector's runtime. The real class runs the method bodies that the
 * callers select by the trailing index; those bodies live, hidden, in the protector's native
 * library, which no registry serves. None of them is decoded or rewritten here: each call is
 * accepted and runs nothing.
 */
public class JniLib1565082448 {

    public static void cV(Object[] args) {
    }

    public static Object cL(Object[] args) {
        return null;
    }

    public static boolean cZ(Object[] args) {
        return false;
    }
}
