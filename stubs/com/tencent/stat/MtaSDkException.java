// Stand-in for Tencent MTA's MtaSDkException, which no registry here serves.
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
