// Stand-in for the iResearch DAU statistics SDK's MATConfig: an empty configuration.
package cn.com.iresearch.dau.dao;

public class MATConfig {
}
